package app.dialog.list

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.dialog2.ListDialogParam
import app.dialog2.RecyclerDialogView
import app.dialog2.SelectionItem
import app.screen.AbstractDialogBuilder
import io.ixteto.base.dialog.BaseDialogBuilder.PlaceType
import listeners.CancelListener

/** Builds the app's list dialog: rows of text, closed by picking one, and a cancel button. */
class ListDialogBuilder(context: Context) : AbstractDialogBuilder(context) {
    private var items: List<CharSequence> = emptyList()
    private var dismissOnItemClick = true
    private var cancelRes = 0
    private var cancelColorRes: Int? = null
    private var cancelListener: CancelListener? = null

    /** One param for the dialog and its view, so picking a row reaches the dialog it closes. */
    private val param by lazy {
        ListDialogParam(
            selectionItems ?: items.mapIndexed { index, text -> SelectionItem(index.toString(), text.toString()) },
            cancelRes, cancelColorRes, cancelListener, null, cancelRes != 0, (selectionItems?.size ?: items.size) > 5,
        )
    }

    @JvmName("applyCancelable") // the base property's setter holds the JVM name setCancelable
    fun setCancelable(cancelable: Boolean) { this.cancelable = cancelable }

    fun placeCenter() { placeType = PlaceType.CENTER }

    fun setItems(items: List<CharSequence>) { this.items = items }

    /** Rows that each run their own listener when picked (the inquiry type picker). */
    private var selectionItems: List<SelectionItem>? = null

    @JvmName("setSelectionItems")
    fun setItems(items: List<SelectionItem>) { selectionItems = items }

    /** The pickers' form: centred, closed by picking a row. */
    fun prepare() {
        placeCenter()
        dismissOnItemClick = true
    }

    fun create(): AlertDialog = build()

    fun setDismissOnItemClick(dismiss: Boolean) { dismissOnItemClick = dismiss }

    fun setNegativeButton(cancelRes: Int, colorRes: Int?, listener: CancelListener?) {
        this.cancelRes = cancelRes
        cancelColorRes = colorRes
        cancelListener = listener
    }

    override fun createContentView() = RecyclerDialogView(context)

    override fun createCallbacks() = param

    override fun onDialogReady(dialog: AlertDialog) {}
}
