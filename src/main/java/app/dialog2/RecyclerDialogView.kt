/*
 * Lists a ListDialogParam's rows in a recycler view: bind turns them into adapter items and makes
 * picking a row dismiss the dialog and run that row's listener, rebuilding only when the param
 * changes.
 */
package app.dialog2

import android.content.Context
import app.binding.ImageListBinding
import decoration.SpaceDecorationFactory
import extensions.applyDecoration
import extensions.coerce
import io.ixteto.th.R
import selectionlist.SelectionAdapter
import ui.viewparam.ViewParam
import ui.viewparam.ViewParamHolderView

class RecyclerDialogView(context: Context) : ViewParamHolderView(context, null, 0) {

    override fun bind(param: ViewParam) {
        val viewParam = param as ListDialogParam
        // Data-class equality covers every field, so binding an equal param skips the rebuild.
        if (this.viewParam != viewParam) {
            this.viewParam = viewParam
            // Rows whose text coerce maps to null are dropped, and colour resources are resolved
            // to colour ints here.
            adapter.submitItems(viewParam.items.mapNotNull { item ->
                coerce { item.text }?.let { description ->
                    selection.SelectionItem(
                        item.colorRes?.let { context.getColor(it) },
                        item.id,
                        description,
                    )
                }
            }, null)
            // Without a dialog from configure, no selection handler is installed.
            viewParam.dialog?.let { dialog ->
                // Selecting a row closes the dialog and runs the listener of the matching item
                adapter.selectionHandler = { item ->
                    dialog.dismiss()
                    (this.viewParam as ListDialogParam?)?.items?.firstOrNull { it.id == item.id }?.listener?.invoke()
                }
            }
        }
    }

    override val layoutResourceId: Int get() = R.layout.view_recycler_dialog

    private val adapter: SelectionAdapter by lazy { SelectionAdapter() }

    init {
        (binding as ImageListBinding).apply {
            // The qualified this is needed because a bare adapter inside apply names the binding's
            // own property.
            adapter = this@RecyclerDialogView.adapter
            recyclerView.applyDecoration(SpaceDecorationFactory.create(context, 0, 10))
        }
    }
}
