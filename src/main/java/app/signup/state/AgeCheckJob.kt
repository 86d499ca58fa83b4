/*
 * Checks the sign-up birth date. A birth year less than 14 calendar years back shows an error and
 * stops. Any other date goes to birthDateCheck, with loading shown, and each result goes to
 * handleBirthDateResult.
 */
package app.signup.state

import io.ixteto.th.R
import io.ixteto.ui.v2.authentication.signup.SignUpViewModel
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class AgeCheckJob(
    private val viewModel: SignUpViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(viewModel: SignUpViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // With no birth date set, the current time is used, so the year difference is 0 and the
        // error message is shown.
        val birthDate: Date = viewModel.birthdateFlow.value ?: Calendar.getInstance().time
        calendar.time = birthDate

        // Only the calendar years are compared.
        if (currentYear - calendar.get(Calendar.YEAR) < 14) {
            viewModel.showMessage(R.string.error_age, null)
            return
        }

        // onCompletion sits before catch, so loading is cleared on success and on failure. catch
        // hands only the flow's own errors to sendError, not errors thrown from the collect block.
        viewModel.birthDateCheck(birthDate)
            .onStart { viewModel.setLoading(true) }
            .onCompletion { viewModel.setLoading(false) }
            .catch { error -> viewModel.sendError(error) }
            .collect { result ->
                viewModel.handleBirthDateResult(result, birthDate)
            }
    }
}
