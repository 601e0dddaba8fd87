package com.zenrizo.makedecision.data.di

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * Builds preferences stored in the file "secret_shared_prefs", with keys and values encrypted
 * under a master key.
 */
object SharedPreferencesModule {
    /**
     * Key names use AES256-SIV, so the same name always encrypts the same way and lookups still
     * work. Values use AES256-GCM.
     */
    fun provideEncryptedSharedPreferences(context: Context): SharedPreferences =
        EncryptedSharedPreferences.create(
            context,
            "secret_shared_prefs",
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
}
