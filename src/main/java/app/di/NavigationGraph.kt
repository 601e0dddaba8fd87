/*
 * Registers the app's two screens on a NavGraphBuilder. Both screens draw through ScreenComposable
 * with the shared navController and a Hilt view model scoped to the back-stack entry. The question
 * route needs a string argument.
 */
package app.di

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.ui.ScreenComposable
import com.zenrizo.makedecision.data.model.ScreenRoutes
import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel
import com.zenrizo.makedecision.presentation.viewmodel.QuestionScreenViewModel

/**
 * The two destinations: home, and the question screen with its NavigationData JSON as "data".
 */
class NavigationGraph(private val navController: NavHostController) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // The home screen passes 0 as the last argument and the question screen passes 1.
        builder.composable(ScreenRoutes.HomeScreen.route) {
            ScreenComposable(navController, hiltViewModel<HomeViewModel>(), 0)()
        }
        // Navigating to the route plus "/" plus the JSON puts that JSON in the "data" string
        // argument. A question route without that segment does not match this destination.
        builder.composable(
            ScreenRoutes.QuestionScreen.route + "/{data}",
            arguments = listOf(navArgument("data") { type = NavType.StringType })
        ) {
            ScreenComposable(navController, hiltViewModel<QuestionScreenViewModel>(), 1)()
        }
    }
}
