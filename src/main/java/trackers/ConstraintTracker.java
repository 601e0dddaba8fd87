package trackers;

import controllers.ConstraintController;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the current value of one device state and hands each new value to the controllers that
 * listen to it.
 */
public abstract class ConstraintTracker {
    public Object state;
    private final Set<ConstraintController> controllers = new LinkedHashSet<>();

    protected ConstraintTracker(Object initialState) {
        this.state = initialState;
    }

    public synchronized void addController(ConstraintController controller) {
        controllers.add(controller);
    }

    /** A controller without ids stops listening. */
    public synchronized void onControllerReset(ConstraintController controller) {
        controllers.remove(controller);
    }

    public void setState(Object newState) {
        ArrayList<ConstraintController> current;
        synchronized (this) {
            if (newState == null ? state == null : newState.equals(state)) {
                return;
            }
            state = newState;
            current = new ArrayList<>(controllers);
        }
        for (ConstraintController controller : current) {
            controller.onStateChanged(newState);
        }
    }
}
