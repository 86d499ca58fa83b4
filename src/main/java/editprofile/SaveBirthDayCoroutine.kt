package editprofile

import io.ixteto.core.data.model.BaseResult
import java.util.Date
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
