/*
 * Click handler for the three buttons of CydavikConfirmDialog: kind 0 only dismisses. Kinds 1 and
 * 2 cast the clicked view to MaterialButton, which throws for any other view, and then go through
 * onButtonClick.
 */
package app.search

import android.view.View
import com.google.android.material.button.MaterialButton

class PickDialogButtonHandler(
    private val dialog: CydavikConfirmDialog,
    private val kind: Int
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        when (kind) {
            0 -> {
                dialog.dismissDialog()
            }
            1 -> {
                onButtonClick(p1 as MaterialButton)
            }
            else -> {
                onButtonClick(p1 as MaterialButton)
            }
        }
    }

    /**
     * Kind 1 posts CYDAVIK_CANCEL and any other kind posts CYDAVIK_OK. The result is always sent
     * before dismissDialog.
     */
    fun onButtonClick(button: MaterialButton) {
        when (kind) {
            1 -> {
                CydavikConfirmDialog.sendResult(
                    dialog,
                    CydavikConfirmDialog.CYDAVIK_CANCEL
                )

                dialog.dismissDialog()
            }
            else -> {
                CydavikConfirmDialog.sendResult(
                    dialog,
                    CydavikConfirmDialog.CYDAVIK_OK
                )

                dialog.dismissDialog()
            }
        }
    }
}
