/*
 * Observer that, for functionId 0, copies every emitted value into a LiveValueHolder and otherwise
 * passes the value to HashExtensions.verify, casting the receiver to FileSaveHelper.
 */
package app.task

import app.helpers.HashExtensions

import androidx.lifecycle.Observer

import io.ixteto.util.file.FileSaveHelper

class ObserverAdapter(
    val receiver: Any?,
    val functionId: Int
):
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (functionId) {
            0 -> (receiver as LiveValueHolder).setValue(value)
            else -> {
                receiver as FileSaveHelper
                HashExtensions.verify(value)
            }
        }
    }
}
