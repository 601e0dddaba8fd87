// Stand-in for Google Mobile Ads' initialization types (not served here): see Ads.kt.
package com.google.android.gms.ads.initialization

/**
 * Empty here; the SDK's status also reports each adapter's state.
 */
class InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
