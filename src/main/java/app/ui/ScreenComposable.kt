/*
 * Holds a navigation controller, a view model and a screen id, and when invoked from composition
 * renders HomeScreen for id 0 or QuestionScreen for any other id.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel
import com.zenrizo.makedecision.presentation.viewmodel.QuestionScreenViewModel

/**
 * Calls the screen composable selected by [screenId].
 *
 * Type kind 0: HomeScreen(navController, homeViewModel)
 * Default:         QuestionScreen(navController, questionViewModel)
 */
internal class ScreenComposable(
    private val navController: NavHostController,
    private val viewModel: ViewModel,
    private val screenId: Int,
) {
    @Composable
    operator fun invoke() {
        when (screenId) {
            // The view model must match the id, a HomeViewModel for 0 and a
            // QuestionScreenViewModel otherwise, or the cast throws.
            0 -> HomeScreen(navController, viewModel as HomeViewModel)
            else -> QuestionScreen(navController, viewModel as QuestionScreenViewModel)
        }
    }
}
