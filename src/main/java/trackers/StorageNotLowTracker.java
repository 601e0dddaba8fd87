/*
 * Tracks storage-not-low as a Boolean. It is true when no sticky storage-low broadcast exists,
 * then updated from the low and ok broadcasts.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Whether storage is not low: no sticky "device storage low" broadcast is pending, or "ok" came last. */
public class StorageNotLowTracker extends ConstraintTracker {
    public StorageNotLowTracker(Context context) {
        super(context, context.registerReceiver(null, new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)) == null);
    }

    @Override
    protected Runnable startListening() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
        // Only the low action reads false; the ok action, the only other one the filter admits,
        // reads true.
        return listenTo(filter, intent -> !Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction()));
    }
}
