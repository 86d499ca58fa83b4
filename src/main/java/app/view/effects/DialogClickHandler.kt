/*
 * Runs an optional action when invoked with a DialogInterface. Indices 0 and 1 skip a null action,
 * and any other index throws NullPointerException on one.
 */
package app.view.effects

import android.content.DialogInterface

class DialogClickHandler(val index: Int, val action: (() -> Unit)?) : (Any?) -> Any {

	fun handleClick(di: DialogInterface) {
		when (index) {
			0 -> {
				action?.invoke()
			}
			1 -> {
				action?.invoke()
			}
			else -> {
				action!!.invoke()
			}
		}
	}

	override
	fun invoke(p1: Any?):Any {
		handleClick(p1 as DialogInterface)
		return Unit
	}
}
