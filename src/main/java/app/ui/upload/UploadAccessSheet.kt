/*
 * Bottom sheet for picking an upload access type from three radio options. initViews checks the
 * option that matches the AccessTypeKey argument, and falls back to the first option when the
 * argument is absent or any other value. initListeners passes the group's changes to a
 * GenderRadioListener of kind 2 along with this sheet. Its view model is the hosting
 * UploadActivity's, so the cast throws if the sheet is hosted anywhere else.
 */
package app.ui.upload

import app.binding.RadioGroupBaseBinding
import app.bundle.bundleProperty
import app.editor.dialog.BaseBottomSheetFragment
import app.signup.GenderRadioListener
import io.ixteto.th.R
import io.ixteto.ui.ve.upload.thumbnail.model.UploadAccessType
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.ixteto.ui.ve.upload.main.UploadActivity

class UploadAccessSheet : BaseBottomSheetFragment<RadioGroupBaseBinding>() {

    companion object {}

    override val viewModel: Any by lazy { (requireActivity() as UploadActivity).uploadViewModel }

    private val accessType: UploadAccessType? by bundleProperty("AccessTypeKey") { null }

    override fun initViews() {
        when (accessType) {
            UploadAccessType.OPTION_2 -> binding!!.option2Button.isChecked = true
            UploadAccessType.OPTION_3 -> binding!!.option3Button.isChecked = true
            else -> binding!!.option1Button.isChecked = true
        }
    }

    override fun initListeners() {
        // binding is nullable and must already be inflated when this runs.
        val sheetBinding = binding!!
        sheetBinding.optionGroup.setOnCheckedChangeListener(GenderRadioListener(2, sheetBinding, this))
    }

    override fun getLayoutId(): Int = R.layout.bottom_sheet_upload_access

    override fun isCancelableByDefault(): Boolean = true
}
