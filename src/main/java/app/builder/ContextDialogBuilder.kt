package app.builder

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AlertDialog
import app.screen.AbstractDialogBuilder
import io.ixteto.th.R
import ui.viewparam.ViewParam
import ui.viewparam.ViewParamHolderView

/** The editor screens' loading dialog: a spinner, centred, that the screen closes when its work is done. */
class ContextDialogBuilder(context: Context) : AbstractDialogBuilder(context) {

    override fun createContentView(): ViewParamHolderView = LoadingDialogView(context)

    override fun onDialogReady(dialog: AlertDialog) {
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun createCallbacks(): ViewParam = ViewParam { }
}

/** The loading dialog's content: the app's spinner row. */
class LoadingDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewParamHolderView(context, attrs, defStyleAttr) {
    override val layoutResourceId: Int
        get() = R.layout.item_load_more

    override fun bind(param: ViewParam) {
        viewParam = param
    }
}
