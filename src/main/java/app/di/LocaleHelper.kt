/*
 * Saves a language code in the injected preferences and pushes it into a context's resources.
 * setLocale writes and then applies; applyStoredLocale only reads back what setLocale wrote, so
 * both depend on the same "lang" key.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import java.util.Locale

/**
 * Stores the chosen language under "lang" and applies it to a context's resources.
 */
class LocaleHelper(private val preferences: SharedPreferences) {
    fun setLocale(context: Context, languageCode: String) {
        // apply() writes in the background, so applyLocale can run before the value reaches disk.
        preferences.edit().putString("lang", languageCode).apply()
        applyLocale(context, languageCode)
    }

    /** Applies the stored language, if one was chosen. */
    fun applyStoredLocale(context: Context) {
        // With no saved code, getString returns null and the resources are left unchanged.
        preferences.getString("lang", null)?.let { applyLocale(context, it) }
    }

    private fun applyLocale(context: Context, languageCode: String) {
        val locale = Locale(languageCode)
        // This also changes the process-wide default, which later number and date formatting uses.
        Locale.setDefault(locale)
        // The copy is edited and then handed to updateConfiguration, so the live configuration is
        // never changed in place.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
}
