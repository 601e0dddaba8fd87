/*
 * Watches work that requires a metered network, using NetworkState values.
 */
package controllers;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import trackers.NetworkStateTracker;

/**
 * Work that needs a metered network.
 */
public class NetworkConstraintController extends ConstraintController {
    public NetworkConstraintController(NetworkStateTracker tracker) {
        super(tracker);
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        // Met only when connected and metered. For example, connected on unmetered Wi-Fi returns
        // true here, so the constraint is not met.
        return !state.isConnected() || !state.isMetered();
    }
}
