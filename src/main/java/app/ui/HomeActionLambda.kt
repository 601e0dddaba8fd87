package app.ui

import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel

/**
 * Actions on [HomeViewModel], selected by [actionId]:
 * - actionId 0: dismiss settings dialog
 * - actionId 1: dismiss info dialog
 * - actionId 2: show settings dialog
 * - actionId 3: navigate to question screen argId 0
 * - actionId 4: navigate to question screen argId 1
 * - actionId 5: navigate to question screen argId 2
 * - actionId 6: navigate to question screen argId 3
 * - default: dismiss generic dialog
 */
internal class HomeActionLambda(
    private val model: HomeViewModel,
    private val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        // Any actionId outside 0..6 falls to else, which clears showingDialog instead of failing.
        when (actionId) {
            0 -> model.setShowingSettingsDialog(false)
            1 -> model.setShowingInfoDialog(false)
            2 -> model.setShowingSettingsDialog(true)
            // actionIds 3 to 6 map to question screen argId actionId - 3; for example, 5 navigates
            // with 2.
            3 -> model.navigationQuestionScreen(0)
            4 -> model.navigationQuestionScreen(1)
            5 -> model.navigationQuestionScreen(2)
            6 -> model.navigationQuestionScreen(3)
            else -> model.setShowingDialog(false)
        }
    }
}
