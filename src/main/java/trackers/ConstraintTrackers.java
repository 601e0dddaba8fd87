/*
 * Builds the four trackers on the first getInstance call and returns the same set after that.
 * synchronized keeps two threads from building two sets.
 */
package trackers;

import android.content.Context;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * One tracker of each kind for the whole process.
 */
public final class ConstraintTrackers {
    private static ConstraintTrackers instance;

    public final ConstraintTracker batteryNotLowTracker;
    public final ConstraintTracker storageNotLowTracker;
    public final ConstraintTracker batteryChargingTracker;
    public final ConstraintTracker networkStateTracker;

    private ConstraintTrackers(Context context) {
        this.batteryNotLowTracker = new BatteryNotLowTracker(context);
        this.storageNotLowTracker = new StorageNotLowTracker(context);
        this.batteryChargingTracker = new BatteryChargingTracker(context);
        this.networkStateTracker = new NetworkStateTracker(context);
    }

    public static synchronized ConstraintTrackers getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            // The application context is passed because the trackers live for the whole process
            // and must hold no activity; each constructor reads its first value here.
            instance = new ConstraintTrackers(context.getApplicationContext());
        }
        return instance;
    }
}
