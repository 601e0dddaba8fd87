/*
 * Base for controllers that watch one work constraint. replace picks the IDs of work specs that
 * need the constraint and registers with the tracker or leaves it. The tracker then pushes values
 * through onStateChanged. Each change is passed to callback as met or not met for those IDs.
 */
package controllers;

import androidx.work.impl.model.WorkSpec;
import java.util.ArrayList;
import java.util.Collection;
import trackers.ConstraintTracker;

/**
 * Tracks one constraint for the work specs that require it. tracker holds the value last reported
 * by the constraint tracker (changeListener), which this controller listens to while it has ids.
 */
public abstract class ConstraintController {
    /**
     * The last value seen. A subclass's isConstrained knows its type.
     */
    public Object tracker;
    /**
     * This same list is passed to the callback, so the callback holds a live view that the next
     * replace clears.
     */
    public final ArrayList<String> workSpecIds = new ArrayList<>();
    public ConstraintsCallback callback;
    public final ConstraintTracker changeListener;

    protected ConstraintController(ConstraintTracker constraintTracker) {
        this.changeListener = constraintTracker;
        this.tracker = constraintTracker.state;
    }

    abstract boolean hasConstraint(WorkSpec workSpec);

    public abstract boolean isConstrained(Object value);

    /**
     * For example, specs A (needs the constraint) and B (does not) leave IDs [A]. The controller
     * then registers and reports A with the tracker's current state.
     */
    public void replace(Collection workSpecs) {
        workSpecIds.clear();
        for (Object spec : workSpecs) {
            if (hasConstraint((WorkSpec) spec)) {
                workSpecIds.add(((WorkSpec) spec).id);
            }
        }
        // With no matching specs, the controller leaves the tracker. The setCallback call below
        // then does nothing.
        if (workSpecIds.isEmpty()) {
            changeListener.onControllerReset(this);
        } else {
            changeListener.addController(this);
            // Re-reads the tracker's state after registering, because the value held since
            // construction may be out of date.
            tracker = changeListener.state;
        }
        setCallback(callback, tracker);
    }

    public void setCallback(ConstraintsCallback callback, Object value) {
        if (workSpecIds.isEmpty() || callback == null) {
            return;
        }
        // A null value counts as not met, so isConstrained is never called with null.
        if (value == null || isConstrained(value)) {
            callback.onConstraintNotMet(workSpecIds);
        } else {
            callback.onConstraintMet(workSpecIds);
        }
    }

    /** Called by the tracker with each new value. */
    public void onStateChanged(Object value) {
        // Saved before reporting, so a later replace starts from this value.
        tracker = value;
        setCallback(callback, value);
    }
}
