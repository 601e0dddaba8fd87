/*
 * Receives, for one controller, the IDs of the work specs whose constraint just changed.
 */
package controllers;

import java.util.List;

/**
 * Told by a controller whether the constraint holds for the work it tracks.
 */
public interface ConstraintsCallback {
    /**
     * Called with the controller's own live ID list.
     */
    void onConstraintMet(List<String> workSpecIds);

    void onConstraintNotMet(List<String> workSpecIds);
}
