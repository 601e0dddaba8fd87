/*
 * Tracks charging as a Boolean. The constructor reads the sticky battery broadcast once for the
 * first value, and startListening follows later battery broadcasts through
 * ConstraintTracker.listenTo.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** Whether the device is charging, read from the sticky battery broadcast. */
public class BatteryChargingTracker extends ConstraintTracker {
    public BatteryChargingTracker(Context context) {
        super(context, isCharging(context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED))));
    }

    @Override
    protected Runnable startListening() {
        return listenTo(new IntentFilter(Intent.ACTION_BATTERY_CHANGED), BatteryChargingTracker::isCharging);
    }

    /**
     * A missing intent or status (read as -1) counts as not charging; a full battery counts as
     * charging.
     */
    static boolean isCharging(Intent battery) {
        if (battery == null) return false;
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
