/*
 * Activity-wide state: one flag for when the splash may leave, and one for network connection.
 * Both are StateFlows that the activity collects. Creating the view model bumps the launch count
 * and registers a network callback, which is removed in onCleared.
 */
package com.zenrizo.makedecision

import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import app.di.ConnectivityCallback
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

/**
 * Shared by the whole activity: the splash's ready flag and the connection state. Each launch is
 * counted once under REVIEW_COUNT, which the home screen's review prompt reads.
 */
@HiltViewModel
class MainSharedViewModel @Inject constructor(
    private val connectivityManager: ConnectivityManager,
    sharedPreferences: SharedPreferences
) : ViewModel() {

    /**
     * Starts false, so the splash stays until something sets this to true.
     */
    val _isReady = MutableStateFlow(false)
    val isReady: StateFlow<Boolean> = _isReady

    /**
     * Starts true, so the connection dialog stays hidden until a lost connection is reported.
     */
    private val _isConnected = MutableStateFlow(true)
    val isConnected: StateFlow<Boolean> = _isConnected

    private val connectivityCallback = ConnectivityCallback(this)

    init {
        // For example, a stored 4 becomes 5, and a missing key becomes 1. Because viewModels()
        // keeps one instance across configuration changes, rotating the screen does not count
        // another launch.
        val launches = sharedPreferences.getInt("REVIEW_COUNT", 0) + 1
        sharedPreferences.edit().putInt("REVIEW_COUNT", launches).apply()
        // Must be matched by the unregister in onCleared. Otherwise the callback would outlive the
        // view model.
        connectivityManager.registerDefaultNetworkCallback(connectivityCallback)
    }

    fun updateConnectionStatus(isConnected: Boolean) {
        _isConnected.value = isConnected
    }

    override fun onCleared() {
        connectivityManager.unregisterNetworkCallback(connectivityCallback)
    }
}
