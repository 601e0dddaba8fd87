/*
 * Shares one device value among controllers. addController starts listening for the first
 * controller, and onControllerReset stops listening when the last one leaves. setState, fed by the
 * listener, stores each changed value and tells every controller. Subclasses pass their first
 * reading to the constructor and supply startListening, usually through listenTo.
 */
package trackers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import controllers.ConstraintController;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Function;

/**
 * Holds the current value of one device state and hands each new value to the controllers that
 * listen to it. While at least one controller listens, it follows the device (application
 * context) and keeps the value current.
 */
public abstract class ConstraintTracker {
    public Object state;
    protected final Context context;
    /**
     * Insertion-ordered, so controllers hear changes in the order they were added; because it is a
     * set, adding a controller twice has no effect.
     */
    private final Set<ConstraintController> controllers = new LinkedHashSet<>();
    /**
     * Non-null exactly while at least one controller is registered.
     */
    private Runnable stopListening;

    protected ConstraintTracker(Context context, Object initialState) {
        this.context = context;
        this.state = initialState;
    }

    /** Starts following the device, passing each new value to setState; returns what stops it. */
    protected abstract Runnable startListening();

    /** Follows the broadcasts that filter matches, each read into a value by read. */
    protected Runnable listenTo(IntentFilter filter, Function<Intent, Object> read) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                setState(read.apply(intent));
            }
        };
        // For a sticky action such as the battery one, registering also delivers the last
        // broadcast at once, which refreshes state.
        context.registerReceiver(receiver, filter);
        return () -> context.unregisterReceiver(receiver);
    }

    public synchronized void addController(ConstraintController controller) {
        if (controllers.add(controller) && stopListening == null) {
            stopListening = startListening();
        }
    }

    /** A controller without ids stops listening; the last one to leave stops the tracking. */
    public synchronized void onControllerReset(ConstraintController controller) {
        if (controllers.remove(controller) && controllers.isEmpty()) {
            stopListening.run();
            stopListening = null;
        }
    }

    public void setState(Object newState) {
        ArrayList<ConstraintController> current;
        synchronized (this) {
            // Equal values are dropped so controllers hear only real changes; the null branch lets
            // null be a state.
            if (newState == null ? state == null : newState.equals(state)) {
                return;
            }
            state = newState;
            // Controllers are copied under the lock and called outside it, so a controller can add
            // or remove itself while it is being told.
            current = new ArrayList<>(controllers);
        }
        for (ConstraintController controller : current) {
            controller.onStateChanged(newState);
        }
    }
}
