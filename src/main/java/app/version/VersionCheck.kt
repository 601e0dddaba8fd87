/*
 * Reads SDK extension versions once, when the object is first used, and reports whether the device
 * runs Android 12 or a preview of it.
 */
package app.version

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object VersionCheck {

    init {
        // Reads the SDK extension versions once when the object is loaded
        val sdk = Build.VERSION.SDK_INT
        // Each read is guarded by API 30, the level at which SdkExtensions was added.
        if (sdk >= Build.VERSION_CODES.R) {
            SdkExtensionReader.readExtensionVersion(Build.VERSION_CODES.R)
        }
        if (sdk >= Build.VERSION_CODES.R) {
            SdkExtensionReader.readExtensionVersion(Build.VERSION_CODES.S)
        }
        if (sdk >= Build.VERSION_CODES.R) {
            SdkExtensionReader.readExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (sdk >= Build.VERSION_CODES.R) {
            SdkExtensionReader.readExtensionVersion(SdkExtensions.AD_SERVICES)
        }
    }

    val isAtLeastAndroid12: Boolean
        get() {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= Build.VERSION_CODES.S) return true
            if (sdk < Build.VERSION_CODES.R) return false
            // A released API 30 build does not count as 12, while a preview codename is compared
            // as text, so "S" passes and "R" does not.
            val codename = Build.VERSION.CODENAME
            if ("REL" == codename) return false
            return codename.uppercase(Locale.ROOT) >= "S".uppercase(Locale.ROOT)
        }
}
