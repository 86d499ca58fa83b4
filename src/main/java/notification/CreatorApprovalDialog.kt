/*
 * Shows a centered, cancelable dialog on a transparent window that plays a raw animation on its
 * diamond icon and closes through its back button; setupToolbar wires the bound views while
 * restoreState styles the window.
 */
package notification

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import app.bundle.bundleProperty
import app.ext.playRawAnimation
import app.screen.BaseBindingFragment
import com.bumptech.glide.setOnSingleClickListener as setSafeOnClickListener
import app.binding.AbstractCreatorRadiantBinding
import io.ixteto.th.R

class CreatorApprovalDialog :
    BaseBindingFragment<AbstractCreatorRadiantBinding>() {
    companion object {
        private const val IsCreatorKey = "IsCreatorKey"
    }

    /**
     * Delegated to bundleProperty under IsCreatorKey with AlwaysTrueLambda.ZERO_KIND, whose invoke
     * returns true for every kind.
     */
    val isCreatorType: Boolean by bundleProperty(IsCreatorKey, AlwaysTrueLambda.ZERO_KIND)

    override fun setupToolbar() {
        binding!!.apply {
            // Lets data-bound expressions follow the view's lifecycle instead of the fragment's.
            lifecycleOwner = viewLifecycleOwner
            icDiamond.playRawAnimation(R.raw.creator_anim)
            btnBack.setSafeOnClickListener {
                dismiss()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_notification_level_approval

    override fun restoreState(savedInstanceState: Bundle?) {
        // Skipped whenever the dialog or its window is null.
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
