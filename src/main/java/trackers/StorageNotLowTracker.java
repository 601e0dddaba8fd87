package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Whether storage is not low: no sticky "device storage low" broadcast is pending. */
public class StorageNotLowTracker extends ConstraintTracker {
    public StorageNotLowTracker(Context context) {
        super(context.registerReceiver(null, new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)) == null);
    }
}
