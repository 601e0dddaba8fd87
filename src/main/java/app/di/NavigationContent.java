/*
 * Composes the activity's content by calling Navigation, or skips the group when the composer
 * allows it. MainActivity reaches it through ComposableSingletons.
 */
package app.di;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The activity's content: the navigation graph.
 */
final class NavigationContent implements Function2<Composer, Integer, Unit> {
    static final NavigationContent INSTANCE = new NavigationContent();

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Skips only when the low two bits of changed equal 2 and the composer is skipping.
        // MainActivity passes 0, and 0 & 3 is 0, so from there Navigation always runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            NavigationKt.Navigation(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
