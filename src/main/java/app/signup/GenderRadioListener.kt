package app.signup

import android.widget.RadioGroup
import app.binding.DialogBinding3
import app.binding.RadioOptionsBinding
import app.postfeed.PostFeedViewOption
import app.signup.state.GenderAction
import app.ui.upload.UploadAccessSheet
import app.binding.RadioGroupBaseBinding
import app.upload3.UploadRepository
import app.upload4.UploadAccessChangeAction
import io.ixteto.ui.ve.upload.main.UploadActivity
import io.ixteto.th.R
import io.ixteto.ui.v2.settings.sensitive.SensitiveSettingFragment
import io.ixteto.ui.ve.upload.thumbnail.model.UploadAccessType
import kotlin.jvm.internal.Ref

/**
 * target selects how binding and fragment are cast: 0 is the gender step, 1 is the sensitive
 * setting and any other value is the upload access dialog. A mismatched pair throws
 * ClassCastException when a choice is made.
 */
class GenderRadioListener(val target: Int, val binding: Any, val fragment: Any)
    : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (target) {
            0 -> {
                val optionsBinding = binding as RadioOptionsBinding
                val genderFragment = fragment as GenderStepFragment
                when (checkedId) {
                    optionsBinding.maleButton.id -> {
                        genderFragment.viewModel.dispatch(GenderAction("MALE"))
                    }
                    optionsBinding.femaleButton.id -> {
                        genderFragment.viewModel.dispatch(GenderAction("FEMALE"))
                    }
                    else -> {
                        // Any checked id other than the two buttons, including -1 after
                        // clearCheck, is sent as "UNKNOWN".
                        genderFragment.viewModel.dispatch(GenderAction("UNKNOWN"))
                    }
                }
            }

            1 -> {
                // here the fragment comes in as binding and the last checked id holder as fragment
                val settingFragment = binding as SensitiveSettingFragment
                val lastCheckedId = fragment as Ref.IntRef
                val status = when (checkedId) {
                    R.id.buttonAlwaysWatch -> "SHOW"
                    R.id.buttonNeverWatch -> "HIDE"
                    else -> "ASK"
                }
                // The status goes to the view model, which sends it and, once the backend takes it,
                // keeps it on the cached profile, the setting that the screens read.
                settingFragment.settingViewModel.sendIntent(PostFeedViewOption(status))
                /* Left out: no file holds appViewModel.saveSetting; the view model above stores the setting.
                settingFragment.appViewModel.saveSetting(status)
                */
                // Records the applied id in the shared holder so the caller can read the last
                // choice.
                lastCheckedId.element = checkedId
            }

            else -> {
                val accessBinding = binding as RadioGroupBaseBinding
                val uploadFragment = fragment as UploadAccessSheet
                val status = when (checkedId) {
                    accessBinding.option2Button.id -> UploadAccessType.FRIEND
                    accessBinding.option3Button.id -> UploadAccessType.PRIVATE
                    else -> UploadAccessType.ALL
                }
                uploadFragment.uploadRepository.dispatch(UploadAccessChangeAction(status))
                // The dots change at once, as the link-provider screen's radio buttons do.
                group?.jumpDrawablesToCurrentState()
            }
        }
    }
}

/** The access sheet opens over the upload screen: its choice goes to that screen's view model. */
private val UploadAccessSheet.uploadRepository: UploadRepository
    get() = (requireActivity() as UploadActivity).uploadViewModel

private fun UploadRepository.dispatch(action: UploadAccessChangeAction) {
    accessType.value = action.accessType
}
