/*
 * Renders a DialogParam as a confirm dialog body. bind copies the title and description into the
 * text row binding, sets the button row's orientation and weight sum, then calls addButton once
 * for each of the three button slots. addButton reads the stored viewParam, so bind must set it
 * before the buttons are added. Each button's click runs an ActionRunner with that slot's
 * DialogAction.
 */
package app.dialog.confirm

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.actions.ActionRunner
import app.binding.TextRowBinding
import app.dialog.ButtonVariant
import io.ixteto.th.R
import android.text.method.LinkMovementMethod
import ts.DialogAction
import ui.viewparam.ViewParam
import ui.viewparam.ViewParamHolderView

class ConfirmDialogView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : ViewParamHolderView(context, attrs, defStyleAttr)
{
    // A getter, not a field: BindingFrameLayout's init reads it before this class's fields are set.
    override val layoutResourceId @LayoutRes get() = R.layout.dialog_confirm

    override fun bind(viewParam: ViewParam) {
        val viewParam = viewParam as DialogParam
        // Binding an equal param again (data-class equality) returns here, so the buttons are not
        // added a second time.
        if (this.viewParam == viewParam) return

        this.viewParam = viewParam
        val b = binding as TextRowBinding
        b.label = viewParam.title ?: ""
        b.hint = viewParam.description ?: ""
        // LinkMovementMethod lets link spans in primaryText respond to taps.
        b.primaryText.movementMethod = LinkMovementMethod()

        val hasSecondButton = viewParam.secondButtonType != null
        val hasThirdButton = viewParam.thirdButtonType != null

        b.rootLayout.orientation = viewParam.orientation
        // Each present button adds one unit of weight. For example, first and third set with
        // second null gives 1 + 0 + 1 = 2f.
        b.rootLayout.weightSum = (1f + (if (hasSecondButton) 1f else 0f) + (if (hasThirdButton) 1f else 0f))

        addButton(viewParam.firstButtonType, viewParam.firstButtonTextResId, viewParam.firstButtonClickListener)
        addButton(viewParam.secondButtonType, viewParam.secondButtonTextResId, viewParam.secondButtonClickListener)
        addButton(viewParam.thirdButtonType, viewParam.thirdButtonTextResId, viewParam.thirdButtonClickListener)

        // intercept clicks on the dialog body
        b.root.isSoundEffectsEnabled = false
        b.root.setOnClickListener { }
    }

    /**
     * A null variant adds nothing, so a slot without a type is skipped whatever its label or
     * action. A null labelResId keeps the button's own text. Nothing is added until a param is
     * bound.
     */
    fun addButton(buttonVariant: ButtonVariant?, @StringRes labelResId: Int?, action: DialogAction?) {
        buttonVariant ?: return

        val param = (viewParam as DialogParam?) ?: return

        val orientation = param.orientation
        val container = (binding as TextRowBinding).rootLayout
        val button = buttonVariant.createView(orientation, context)

        val listener = android.view.View.OnClickListener { ActionRunner(16, action, this).invoke() }
        button.setOnClickListener(listener)
        labelResId?.let {
            button.setText(it)
        }
        container.addView(button)
    }

    companion object {
        private val LAYOUT_VERSION = 0

        /** Read by ChatDetailClickListener's last case. */
        const val LAYOUT_ID = 0
    }
}
