/*
 * Builds the step that runs after a birthday update returns. When the Success result's data is
 * true, it sends an OnUpdatedBirthDay effect with the date formatted by the view model. The class
 * wraps the same step as a callable object.
 */
package editprofile

import io.ixteto.core.data.model.BaseResult
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

fun saveBirthDayCoroutine(
    result: BaseResult<Boolean>,
    viewModel: BirthDayViewModel,
    date: Date
): suspend CoroutineScope.() -> Unit = {
    if ((result as BaseResult.Success<Boolean>).data)
        viewModel.run {
            sendEffect(
                OnUpdatedBirthDay(
                    dateFormat.format(date)
                )
            )
        }
}

/** The form BirthDayResultCollector runs it in, for a Success result (the continuation is unused). */
class SaveBirthDayCoroutine(
    private val result: BaseResult<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val viewModel: BirthDayViewModel,
    private val date: Date,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = saveBirthDayCoroutine(result as BaseResult<Boolean>, viewModel, date)(scope)
}
