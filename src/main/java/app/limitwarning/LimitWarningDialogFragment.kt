/*
 * Shows a centered warning dialog that touches outside do not close. Its guidelines link and OK
 * button are wired to WarningDialogClick, and it registers a BackPressCallback on the activity's
 * back dispatcher. It shares the activity-scoped view model, so the guidelines click can send an
 * intent that the host activity's instance receives.
 */
package app.limitwarning

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.BaseGuidelinesBinding
import io.ixteto.th.R
import app.main.flow.MainFlowViewModel as MainViewModel
import limitwarning.BackPressCallback
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LimitWarningDialogFragment : DialogFragment() {

    /**
     * activityViewModel scopes this to the host activity rather than to the dialog.
     */
    internal val viewModel: MainViewModel by activityViewModel()

    /**
     * The lazy wrapper builds the callback once, on first use in onViewCreated.
     */
    private val backPressedCallback = lazy {
        BackPressCallback(this)
    }

    private var binding: BaseGuidelinesBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated only once; a later onCreateView returns the same root.
        if (binding == null) {
            binding = BaseGuidelinesBinding.inflate(inflater, container, false)
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(
                tvCommunityGuidelines, 0L, WarningDialogClick(this@LimitWarningDialogFragment, 0), 3
            )
            com.bumptech.glide.ViewHelpers.setOnSingleClickListener(
                btnOK, 0L, WarningDialogClick(this@LimitWarningDialogFragment, 1), 3
            )
        }
        // This fragment is the lifecycle owner, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback.value)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())

        dialog.setCanceledOnTouchOutside(false)

        dialog.window?.run {
            setWindowAnimations(R.style.LimitUploadDialogAnimations)
            // The transparent window background leaves only the layout's own drawing visible
            // around the content.
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.CENTER)
        }

        return dialog
    }

    /** Back closes the warning like its OK button. */
    fun handleBack() = dismiss()
}
