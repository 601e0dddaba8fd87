/*
 * Relays network availability to the shared view model: onAvailable reports connected and onLost
 * reports disconnected, whenever the system calls them.
 */
package app.di

import android.net.ConnectivityManager
import android.net.Network
import com.zenrizo.makedecision.MainSharedViewModel

class ConnectivityCallback(val viewModel: MainSharedViewModel) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        viewModel.updateConnectionStatus(true)
    }

    override fun onLost(network: Network) {
        viewModel.updateConnectionStatus(false)
    }
}
