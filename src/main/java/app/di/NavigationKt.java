/*
 * Renders the app's navigation host in Compose. It remembers a NavHostController, starts at the
 * home screen route and builds the route graph through NavigationGraph. The body runs inside a
 * restart group, so Compose can skip it when nothing changed and re-run it later through the
 * registered update scope.
 */
package app.di;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;

import com.zenrizo.makedecision.data.model.ScreenRoutes;

/**
 * EN: Main navigation component setting up routes for the app.
 */
public abstract class NavigationKt {

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public static final void Navigation(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(175909453);
        // When no parameter changed and the composer is skipping, the whole group is skipped and
        // the remembered controller is kept.
        if ($changed == 0 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(175909453, $changed, -1, "com.zenrizo.makedecision.Navigation (Navigation.kt:17)");
            }
            NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], $composer2, 8);
            NavHostKt.NavHost(navController, ScreenRoutes.HomeScreen.INSTANCE.getRoute(), null, null, null, null, null, null, null, new NavigationGraph(navController), $composer2, 8, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Registering NavigationUpdate with the same $changed value lets Compose recompose
            // this function alone when its scope is invalidated.
            endRestartGroup.updateScope(new NavigationUpdate($changed));
        }
    }
}
