/*
 * One controller class covers five simple constraints, chosen by kind. hasConstraint chooses which
 * specs count. isConstrained reads the tracker's value as either a NetworkState or a Boolean,
 * depending on kind.
 */
package controllers;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import trackers.ConstraintTracker;

/**
 * kind 0: battery not low, 1: storage not low, 2: network connected, 3: network not roaming,
 * 4: charging. Kinds 0, 1 and 4 track a Boolean, kinds 2 and 3 a NetworkState.
 */
public class TrackerConstraintController extends ConstraintController {
    private final int kind;

    public TrackerConstraintController(ConstraintTracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        // Any kind other than 0 to 3 takes the charging branch, not only 4.
        switch (kind) {
            case 0: return workSpec.constraints.requiresBatteryNotLow();
            case 1: return workSpec.constraints.requiresStorageNotLow();
            case 2: return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
            case 3: return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
            default: return workSpec.constraints.requiresCharging();
        }
    }

    @Override
    public boolean isConstrained(Object value) {
        if (kind == 2) {
            return !((NetworkState) value).isConnected();
        }
        if (kind == 3) {
            NetworkState state = (NetworkState) value;
            // Met only when the device is connected and not roaming.
            return !state.isConnected() || !state.isNotRoaming();
        }
        // For kinds 0, 1 and 4, a true value means the condition holds. The base class has already
        // turned null into not met.
        return !(Boolean) value;
    }
}
