/*
 * Tracks battery-not-low as a Boolean, seeded from the sticky battery broadcast and then updated
 * through listenTo.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** Whether the battery is above 15 % or charging, read from the sticky battery broadcast. */
public class BatteryNotLowTracker extends ConstraintTracker {
    public BatteryNotLowTracker(Context context) {
        super(context, isNotLow(context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED))));
    }

    @Override
    protected Runnable startListening() {
        return listenTo(new IntentFilter(Intent.ACTION_BATTERY_CHANGED), BatteryNotLowTracker::isNotLow);
    }

    static boolean isNotLow(Intent battery) {
        if (battery == null) return true;
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Cross-multiplying avoids integer division: level 15 of scale 100 gives 1500 > 1500,
        // false, so low; level 16 gives true. A missing or non-positive scale, or charging, counts
        // as not low.
        return BatteryChargingTracker.isCharging(battery) || scale <= 0 || level * 100 > scale * 15;
    }
}
