package app.version

import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

object SdkExtensionReader {
    @RequiresApi(30)
    fun readExtensionVersion(extension: Int): Int = SdkExtensions.getExtensionVersion(extension)
}
