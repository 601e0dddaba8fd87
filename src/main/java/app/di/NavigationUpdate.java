/*
 * Restart lambda that calls Navigation again with the flags it was created with. Only the stored
 * changed value is used, and the force argument is ignored.
 */
package app.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reruns Navigation alone when its restart scope is invalidated.
 */
final class NavigationUpdate implements Function2<Composer, Integer, Unit> {
    private final int changed;

    NavigationUpdate(int changed) {
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // Sets the lowest bit of the saved flags, then passes them through the runtime's
        // updateChangedFlags before recomposing.
        NavigationKt.Navigation(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
