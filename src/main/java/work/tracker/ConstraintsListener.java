/*
 * Two callbacks, each delivering a batch of work spec ids in one list.
 */
package work.tracker;

import java.util.List;

/**
 * Told which tracked work has all its constraints met, and which has one not met.
 */
public interface ConstraintsListener {
    void onAllConstraintsMet(List<String> workSpecIds);

    void onAllConstraintsNotMet(List<String> workSpecIds);
}
