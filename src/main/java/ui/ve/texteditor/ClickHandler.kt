/*
 * Turns a click in the text editor into one editor reaction, chosen by the kind number fixed at
 * construction. Kinds 0 to 3 expect an image button. Kind 4 expects a colour item, and any other
 * kind a font item.
 */
package ui.ve.texteditor

import app.viewmodel.send
import androidx.appcompat.widget.AppCompatImageButton
import app.profile.flow.DeferredActionRunnable
import app.textstyle.BitmapColorItem
import app.textstyle.TypefaceItem

class ClickHandler(private val fragment: TextEditorDialog, private val kind: Int) :
    (Any?) -> Unit {

    /**
     * The argument is cast to the type its kind expects, so any other type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                onButtonClick(p1 as AppCompatImageButton)
            }
            1 -> {
                onButtonClick(p1 as AppCompatImageButton)
            }
            2 -> {
                onButtonClick(p1 as AppCompatImageButton)
            }
            3 -> {
                onButtonClick(p1 as AppCompatImageButton)
            }
            4 -> {
                fragment.viewModel.send(SelectColor(p1 as BitmapColorItem))
            }
            else -> {
                fragment.viewModel.send(SelectFont(p1 as TypefaceItem))
            }
        }
    }

    private fun onButtonClick(button: AppCompatImageButton) {
        // Kind 3 falls to the else branch and sends the background action.
        when (kind) {
            0 -> {
                fragment.updateEditing(hasEditing = false, requestFocus = false)
            }
            1 -> {
                // binding!! throws if binding is null at the time of the click.
                with(fragment.binding!!.editText) {
                    post(DeferredActionRunnable(9, this, fragment))
                }
            }
            2 -> {
                fragment.viewModel.send(ChangeTextAlignAction.INSTANCE)
            }
            else -> {
                fragment.viewModel.send(ChangeTextBackgroundAction.INSTANCE)
            }
        }
    }
}
