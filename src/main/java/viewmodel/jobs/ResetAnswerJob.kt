/*
 * Blanks the question text, waits one second, then sets the answer for the current question
 * number.
 */
package viewmodel.jobs

import com.zenrizo.makedecision.presentation.viewmodel.QuestionScreenViewModel
import kotlinx.coroutines.delay

suspend fun QuestionScreenViewModel.ResetAnswerJob() {
        _question.value = ""
        delay(1000)
        setAnswer(_questionNumber.value)
}
