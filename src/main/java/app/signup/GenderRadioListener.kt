package app.signup

import android.widget.RadioGroup
import app.binding.DialogBinding3
import app.binding.RadioOptionsBinding
import app.sensitive.FeedViewOption
import app.signup.state.GenderAction
import app.upload.UploadFragment
import app.upload4.UploadAccessChangeAction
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
                // The status goes to the view model and is also saved as a setting, so both must
                // accept the same three strings.
                settingFragment.viewModel.dispatch(FeedViewOption(status))
                settingFragment.appViewModel.saveSetting(status)
                // Records the applied id in the shared holder so the caller can read the last
                // choice.
                lastCheckedId.element = checkedId
            }

            else -> {
                val accessBinding = binding as DialogBinding3
                val uploadFragment = fragment as UploadFragment
                val status = when (checkedId) {
                    accessBinding.option2Button.id -> UploadAccessType.FRIEND
                    accessBinding.option3Button.id -> UploadAccessType.PRIVATE
                    else -> UploadAccessType.ALL
                }
                uploadFragment.uploadRepository.dispatch(UploadAccessChangeAction(status))
            }
        }
    }
}
