/*
 * Shows a Param as a selection list. Rows are built from string resources and submitted to a
 * lazily created adapter. The cancel button's text, colour, visibility and click handling also
 * come from the param. The init block attaches the adapter, a non-scrolling layout manager and a
 * divider before any bind. Item clicks and cancel handling are wired only when param.dialog is
 * set, which Param.configure does.
 */
package selection.dialog

import adapter.SelectionAdapter

import android.content.Context
import android.view.View

import ui.viewparam.ViewParamHolderView as BaseBindingView
import ui.viewparam.ViewParam

import com.bumptech.glide.ViewHelpers

import app.binding.ListScreenBindingBase

import dismiss.DismissOnClickAction

import divider.DividerDecorations

import io.ixteto.th.R
import io.ixteto.util.recyclerview.layoutmanager.NonScrollableLinearLayoutManager

import itemclick.SelectionDialogItemClickAction

import lookup.StringItemLookup

import model.SelectionRow

import util.Checks
import util.Extensions

class SelectionDialogView(
    context: Context,
) :
    BaseBindingView(context, null, 0) {

    override val layoutResourceId: Int
        get() = R.layout.view_selection_dialog

    /**
     * The adapter is created on first access, and getAdapter returns that same instance for init
     * and for every bind.
     */
    val adapterLazy: Lazy<SelectionAdapter> = lazy(AdapterFactory)

    /**
     * The cancel text is held in the binding's title field.
     */
    private var _cancelText: CharSequence?
        get() = (binding as ListScreenBindingBase).title
        set(value) {
            (binding as ListScreenBindingBase).title = value
        }

    private fun getAdapter(): SelectionAdapter =
        adapterLazy.value

    init {
        //当前视图关联的adapter
        (binding as ListScreenBindingBase).adapter = getAdapter()

        val recyclerView = (binding as ListScreenBindingBase).itemList
        // The single-argument constructor and the NON_SCROLL type together keep the list from
        // scrolling inside the dialog.
        recyclerView.layoutManager = NonScrollableLinearLayoutManager(1).apply {
            nonScroll = NonScrollableLinearLayoutManager.NonScrollType.NON_SCROLL
        }

        Extensions.addDecoration(
            recyclerView,
            DividerDecorations.create(context, R.drawable.list_divider, 2)
        )
    }

    override fun bind(viewParam: ViewParam) {
        val param = viewParam as Param
        // Param is a data class, so binding an equal param again does nothing. A param whose
        // dialog differs counts as new.
        if (this.viewParam != param) {
            this.viewParam = param

            val list: ArrayList<SelectionRow>
            // Resource items take priority, and stringItmes are only read when items is empty.
            if (param.items.isNotEmpty()) {
                list = ArrayList()
                for (selectionItem in param.items) {
                    // If a text resource fails to resolve, the result is null and the item is
                    // dropped; three items with one bad id give two rows.
                    val message: String? = Extensions.tryOrNull { context.getString(selectionItem.textRes) }
                    val row = if (message != null) {
                        // A null colorRes leaves the row's colour null.
                        val color = selectionItem.colorRes?.let { context.getColor(it) }
                        SelectionRow(color, selectionItem.id, message)
                    } else {
                        null
                    }
                    if (row != null) {
                        list.add(row)
                    }
                }
            } else {
                //字符串条目不生成任何行
                list = ArrayList()
                for (anyItem in param.stringItmes) {
                    Checks.requireValue(anyItem)
                    if (Extensions.tryOrNull(StringItemLookup(null, 4)) != null) {
                        throw NullPointerException()
                    }
                }
            }
            // The list is submitted even when empty, which replaces the rows from an earlier bind.
            getAdapter().submitList(list, null)

            // An unresolvable cancelTextRes sets the title to null.
            _cancelText = Extensions.tryOrNull { context.getString(param.cancelTextRes) }

            // The colour is applied only when given; a null keeps whatever colour the button
            // already has.
            param.cancelTextColorRes?.let {
                (binding as ListScreenBindingBase).actionButton.setTextColor(
                    context.getColor(
                        it
                    )
                )
            }

            // Without a dialog, the item click, the button's visibility and its click handler are
            // all left as they were.
            param.dialog?.let {
                getAdapter().itemClickListener = SelectionDialogItemClickAction(this, it, 1)
                val actionButton = (binding as ListScreenBindingBase).actionButton
                val cancelListener = param.cancelListener
                // GONE means a hidden button takes no layout space.
                actionButton.visibility = if (param.cancelVisible) View.VISIBLE else View.GONE

                if (cancelListener != null) {
                    // The click runs DismissOnClickAction, which receives both the cancel listener
                    // and the dialog.
                    ViewHelpers.setOnSingleClickListener(actionButton, 0L, DismissOnClickAction(20, cancelListener, it), 3)
                } else {
                    // Clearing the listener stops one set by an earlier bind from still firing.
                    actionButton.setOnClickListener(null)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

}
