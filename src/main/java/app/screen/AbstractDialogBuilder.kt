/*
 * Builds an AlertDialog around a content view from the subclass: build() creates the view, creates
 * the dialog with the cancel and dismiss settings, lets the subclass adjust it, places its window,
 * then binds callbacks.
 */
package app.screen

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import io.ixteto.base.dialog.BaseDialogBuilder.PlaceType
import io.ixteto.th.R
import ui.viewparam.ViewParam
import ui.viewparam.ViewParamHolderView

abstract class AbstractDialogBuilder(protected val context: Context) {
    /**
     * These three settings are read only inside build(), so assign them before calling it.
     */
    var cancelable: Boolean = true
    var placeType: PlaceType = PlaceType.CENTER
    var dismissListener: DialogInterface.OnDismissListener? = null

    protected abstract fun createContentView(): ViewParamHolderView
    protected abstract fun onDialogReady(dialog: AlertDialog)
    protected abstract fun createCallbacks(): ViewParam
    /**
     * Zero lets AlertDialog.Builder resolve the dialog theme from the context.
     */
    protected open fun getThemeResId() = 0
    protected open fun onViewCreated(view: ViewParamHolderView) {}

    fun build(): AlertDialog {
        val cv = createContentView()

        val themeResId = getThemeResId()

        val builder = AlertDialog.Builder(context, themeResId)
        builder.setCancelable(cancelable)
        builder.setOnCancelListener(null)
        builder.setOnDismissListener(dismissListener)
        builder.setOnKeyListener(null)
        builder.setView(cv)

        val dialog: AlertDialog = builder.create()
        onDialogReady(dialog)

        dialog.window?.let { w ->
            w.setWindowAnimations(R.style.DialogAnimation)
            w.attributes?.let { lp ->
                when (placeType) {
                    PlaceType.CENTER -> lp.gravity = Gravity.CENTER
                    // BOTTOM keeps the window horizontally centred, and any other PlaceType keeps
                    // the window's current gravity.
                    PlaceType.BOTTOM -> lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    else -> {}
                }
                // Writing the attributes back applies the edited gravity.
                w.attributes = lp
            }
        }

        createCallbacks().configure(dialog)
        cv.bind(createCallbacks())
        onViewCreated(cv)

        return dialog
    }
}
