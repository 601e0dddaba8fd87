/*
 * Tracks the default network as a NetworkState. It reads the state once in the constructor and
 * again on each default-network callback.
 */
package trackers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import androidx.work.impl.constraints.NetworkState;

/** The active network's state (connected, validated, metered, not roaming). */
public class NetworkStateTracker extends ConstraintTracker {
    public NetworkStateTracker(Context context) {
        super(context, read((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)));
    }

    @Override
    protected Runnable startListening() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                // Both callbacks read the whole state again from the manager instead of using
                // their arguments, so every update carries the same four fields.
                setState(read(manager));
            }

            @Override
            public void onLost(Network network) {
                setState(read(manager));
            }
        };
        manager.registerDefaultNetworkCallback(callback);
        // The returned Runnable unregisters this same callback; ConstraintTracker runs it when its
        // last controller leaves.
        return () -> manager.unregisterNetworkCallback(callback);
    }

    /**
     * When caps is null the state reads not connected, not validated and not roaming. Roaming
     * therefore shows only when known capabilities lack NOT_ROAMING, and metered always comes from
     * isActiveNetworkMetered.
     */
    static NetworkState read(ConnectivityManager manager) {
        NetworkCapabilities caps = manager.getNetworkCapabilities(manager.getActiveNetwork());
        boolean connected = caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        boolean validated = caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        boolean notRoaming = caps == null || caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        return new NetworkState(connected, validated, manager.isActiveNetworkMetered(), notRoaming);
    }
}
