/*
 * Handles an UpdateBirthDay event by calling the update action with loading and error handling
 * around it. The flow's values go to BirthDayResultCollector along with the same date.
 */
package editprofile

import app.util2.launchCoroutine
import extension.executeWithErrorCheck
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.FlowCollector
import app.profile.follow.UpdateBirthDayAction
import app.profile.ProfileEditViewModel

class BirthDayViewModel(private val updateProfileBirthdayUseCase: UpdateBirthDayAction) : ProfileEditViewModel<Any?, OnUpdatedBirthDay>() {

    /**
     * Reads and writes birthdays as year.month.day in UTC, for example "1990.05.17". The picker
     * update and the success effect both use it, so they agree on the form.
     */
    val dateFormat by lazy { SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") } }

    override suspend fun handleEvent(event: Any?) {
        // Events of any other type are ignored.
        when (event) {
            is UpdateBirthDay -> with(event) {
                launchCoroutine(this@BirthDayViewModel) {
                    updateProfileBirthdayUseCase.execute(date)
                        .executeWithErrorCheck(::showLoading, ::hideLoading, ::showError)
                        .collect(BirthDayResultCollector(::showError, this@BirthDayViewModel, date) as FlowCollector<Any>)
                }
            }
        }
    }
}
