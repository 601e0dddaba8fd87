/*
 * Decides whether queued work may run by combining several constraint controllers, each watching
 * one device condition through a shared tracker, and reports changes to a ConstraintsListener.
 * replace hands the controllers a new set of work specs, and the controllers call back into
 * onConstraintMet or onConstraintNotMet. Those results are filtered and forwarded to the listener.
 * Every method takes the same lock, so the controller id lists and callbacks cannot change in the
 * middle of a check.
 */
package work.tracker;

import android.content.Context;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import controllers.ConstraintController;
import controllers.ConstraintsCallback;
import controllers.NetworkConstraintController;
import controllers.NetworkUnmeteredController;
import controllers.TrackerConstraintController;

import trackers.BatteryChargingTracker;
import trackers.BatteryNotLowTracker;
import trackers.ConstraintTrackers;
import trackers.NetworkStateTracker;
import trackers.StorageNotLowTracker;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * EN: Tracks different constraints to manage if tasks can run.
 */
public final class WorkConstraintsTracker implements ConstraintsCallback {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    
    public final ConstraintController[] constraintControllers;
    public final ConstraintsListener listener;
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsListener listener) {
        Context appContext = context.getApplicationContext();
        this.listener = listener;
        
        // Seven controllers share four trackers from the ConstraintTrackers instance, and the
        // network state tracker backs four of them.
        this.constraintControllers = new ConstraintController[] {
            new TrackerConstraintController((BatteryNotLowTracker) ConstraintTrackers.getInstance(appContext, taskExecutor).batteryNotLowTracker, 0),
            new TrackerConstraintController((StorageNotLowTracker) ConstraintTrackers.getInstance(appContext, taskExecutor).storageNotLowTracker, 1),
            new TrackerConstraintController((BatteryChargingTracker) ConstraintTrackers.getInstance(appContext, taskExecutor).batteryChargingTracker, 4),
            new TrackerConstraintController((NetworkStateTracker) ConstraintTrackers.getInstance(appContext, taskExecutor).networkStateTracker, 2),
            new TrackerConstraintController((NetworkStateTracker) ConstraintTrackers.getInstance(appContext, taskExecutor).networkStateTracker, 3),
            new NetworkConstraintController((NetworkStateTracker) ConstraintTrackers.getInstance(appContext, taskExecutor).networkStateTracker),
            new NetworkUnmeteredController((NetworkStateTracker) ConstraintTrackers.getInstance(appContext, taskExecutor).networkStateTracker)
        };
        this.lock = new Object();
    }

    /**
     * EN: Checks if a specific task's constraints are met.
     */
    public final boolean areConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : constraintControllers) {
                Object trackerState = controller.tracker;
                // A controller vetoes the work only when its tracker is set, it reports the
                // condition as constraining, and it tracks this id. The first veto is logged at
                // debug level and ends the loop.
                if (trackerState != null && controller.isConstrained(trackerState) && controller.workSpecIds.contains(workSpecId)) {
                    String className = controller.getClass().getSimpleName();
                    Logger.get().debug(TAG, "Work " + workSpecId + " constrained by " + className);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * EN: Replaces the list of tasks being tracked and updates their status.
     */
    public final void replace(Collection collection) {
        synchronized (lock) {
            // Unregister all
            for (ConstraintController controller : constraintControllers) {
                // Callbacks are detached before the ids change, so no controller reports into this
                // tracker while lists are being swapped. They are reattached once all lists are
                // current.
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.setCallback(null, controller.tracker);
                }
            }

            // Replace specs
            for (ConstraintController controller : constraintControllers) {
                controller.replace(collection);
            }

            // Register again
            for (ConstraintController controller : constraintControllers) {
                if (controller.callback != this) {
                    controller.callback = this;
                    controller.setCallback(this, controller.tracker);
                }
            }
        }
    }

    @Override
    public final void onConstraintMet(List<String> workSpecIds) {
        synchronized (lock) {
            // A change reported by one controller does not mean the others allow the work, so each
            // id is rechecked against every controller. For ids a and b, with b tracked by a
            // constraining controller, the listener gets only a. areConstraintsMet takes the lock
            // again, which Java monitors allow for the same thread.
            ArrayList<String> met = new ArrayList<>();
            for (String id : workSpecIds) {
                if (areConstraintsMet(id)) {
                    met.add(id);
                }
            }
            listener.onAllConstraintsMet(met);
        }
    }

    @Override
    public final void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (lock) {
            // No filtering is needed here, since one unmet constraint is enough to hold the work
            // back.
            listener.onAllConstraintsNotMet(workSpecIds);
        }
    }

    /**
     * EN: Resets all constraint controllers.
     */
    public final void reset() {
        synchronized (lock) {
            for (ConstraintController controller : constraintControllers) {
                ArrayList list = controller.workSpecIds;
                // Controllers with no ids are left alone, so onControllerReset fires only for
                // those that actually held work.
                if (!list.isEmpty()) {
                    list.clear();
                    controller.changeListener.onControllerReset(controller);
                }
            }
        }
    }
}
