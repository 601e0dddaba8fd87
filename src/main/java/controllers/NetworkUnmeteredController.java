/*
 * Watches work that requires an unmetered network, using NetworkState values.
 */
package controllers;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import trackers.NetworkStateTracker;

/**
 * Work that needs an unmetered network.
 */
public class NetworkUnmeteredController extends ConstraintController {
    public NetworkUnmeteredController(NetworkStateTracker tracker) {
        super(tracker);
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED;
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        // Met only when connected and not metered. Being connected on a metered network counts as
        // not met.
        return !state.isConnected() || state.isMetered();
    }
}
