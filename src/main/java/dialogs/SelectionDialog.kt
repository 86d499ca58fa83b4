package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.dialog.list.ListDialogBuilder
import selection.dialog.SelectionItem

/** A centred list dialog of [items] (text resources); picking one runs its listener and closes the dialog. */
fun selectionDialog(context: Context, items: List<SelectionItem>): AlertDialog =
    ListDialogBuilder(context).apply {
        prepare()
        setItems(items.map { app.dialog2.SelectionItem(it.id, context.getString(it.textRes), it.colorRes, it.listener) })
    }.create()
