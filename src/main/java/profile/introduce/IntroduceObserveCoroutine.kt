package profile.introduce

import t4.collectWith
import kotlinx.coroutines.flow.map
import io.ixteto.ui.v2.editprofile.introduce.EditProfileIntroduceActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the profile's introduction into the activity's field.
 */
class IntroduceObserveCoroutine( private val activity: EditProfileIntroduceActivity): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
         // Input equal to the field's current text is skipped, so setting the text does not loop
         // back through the watcher.
         activity.getProfileViewModel().profileFlow.map { it?.introduce }
            .collectWith { input ->
                input?.takeIf { it != activity.binding.inputField.text?.toString() }
                    ?.let {
                        // The binding writes its text variable into the field when it first binds.
                        activity.binding.hint = it
                        activity.binding.inputField.setText(it)
                        // Cursor goes to the start after the view model replaces the text.
                        activity.binding.inputField.setSelection(0)
                    }
            }
    }
}
