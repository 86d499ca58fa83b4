/*
 * Shows a centered, cancelable dialog on a transparent window that closes through its back button;
 * it mirrors CreatorApprovalDialog but binds a different layout and plays no animation.
 */
package notification

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import app.bundle.bundleProperty
import app.screen.BaseBindingFragment
import com.bumptech.glide.setOnSingleClickListener as setSafeOnClickListener
import app.binding.BaseTitleBarBinding
import io.ixteto.th.R

class CreatorRejectDialog :
    BaseBindingFragment<BaseTitleBarBinding>() {
    companion object {
        private const val IsCreatorKey = "IsCreatorKey"
    }

    /**
     * Same delegate as the approval dialog, here with AlwaysTrueLambda.ONE_KIND, which also
     * returns true.
     */
    val isCreatorType: Boolean by bundleProperty(IsCreatorKey, AlwaysTrueLambda.ONE_KIND)

    override fun setupToolbar() {
        // The !! throws if setupToolbar runs while the binding is null.
        binding!!.apply {
            lifecycleOwner = viewLifecycleOwner
            isCreatorType
            btnBack.setSafeOnClickListener {
                dismiss()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_notification_level_reject

    override fun restoreState(savedInstanceState: Bundle?) {
        // Runs only when the dialog and its window exist; the window gets a transparent
        // background, full width, content height and centered gravity.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }
        isCancelable = true
    }

    /** Closes the dialog, as its back button does. */
    fun closeDialog() {
        dismiss()
    }
}
