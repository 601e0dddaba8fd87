/*
 * Reads the version of an SDK extension.
 */
package app.version

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

object SdkExtensionReader {
    /**
     * Callers must check that the device runs API 30 or later before calling, because
     * SdkExtensions does not exist on older devices.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun readExtensionVersion(extension: Int): Int = SdkExtensions.getExtensionVersion(extension)
}
