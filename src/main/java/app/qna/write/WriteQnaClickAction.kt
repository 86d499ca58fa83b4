package app.qna.write

import io.ixteto.ui.fragments.setting.help.qna.write.WriteQnaFragment

/**
 * Click handlers of WriteQnaFragment:
 * 0 picks an image, 1 shows the type dialog, any other kind closes the screen.
 */
class WriteQnaClickAction(private val fragment: WriteQnaFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Accepts any image MIME type.
            0 -> fragment.imagePickerLauncher.launch("image/*")
            // Does nothing until the types collector has built typeDialog.
            1 -> fragment.typeDialog?.show()
            else -> fragment.requireActivity().finish()
        }
    }
}
