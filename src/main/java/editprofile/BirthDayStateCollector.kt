package editprofile

import io.ixteto.core.data.model.User
import io.ixteto.ui.v2.editprofile.birthday.EditProfileBirthDayActivity
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

fun birthDayStateCollector(activity: EditProfileBirthDayActivity): suspend CoroutineScope.() -> Unit = {
    activity.profileViewModel.user.collectLatest(updateDatePicker(activity))
}

// Moves the date picker to the birthday stored on the user
fun updateDatePicker(activity: EditProfileBirthDayActivity): suspend (User) -> Unit = { u ->
    val birthDay = u
        .birth

    activity.viewModel.run {
        // Reading fields in the UTC calendar keeps them in the same zone used for parsing the
        // birth string.
        with(Calendar.getInstance(TimeZone.getTimeZone("UTC"))) {
            // A birthday never set comes as an empty birth (toUser's orEmpty of a null one): there
            // is none to show, so the picker keeps its date.
            if (birthDay.isEmpty()) return@with
            runCatching {
                // getOrThrow rethrows a parse failure instead of hiding it.
                time = dateFormat.parse(birthDay.orEmpty()) as Date
            }.getOrThrow()
            val y = get(Calendar.YEAR)
            val m = get(Calendar.MONTH)
            val d = get(Calendar.DAY_OF_MONTH)
            activity.binding.datePicker
                .updateDate(y, m, d)
        }
    }
}
