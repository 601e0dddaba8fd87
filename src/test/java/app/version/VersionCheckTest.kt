/*
 * Passes only while the SDK level the Android test runner emulates makes
 * VersionCheck.isAtLeastAndroid12 true.
 */
package app.version

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class VersionCheckTest {
    @Test
    fun android15IsAtLeastAndroid12() {
        assertTrue(VersionCheck.isAtLeastAndroid12)
    }
}
