package profile.introduce

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.ixteto.th.R
import io.ixteto.ui.v2.editprofile.introduce.EditProfileIntroduceActivity
import io.ixteto.ui.v2.editprofile.link.EditProfileLinkActivity
import io.ixteto.ui.v2.editprofile.name.EditProfileNameActivity
import io.ixteto.ui.v2.editprofile.nickname.EditProfileNickNameActivity
import io.ixteto.ui.v2.editprofile.phone.EditProfilePhoneActivity
import app.binding.ActivityBindingBase
import app.binding.EditProfileBase2 as ApplyCreatorsJob
import app.binding.BottomSheetBinding
import app.binding.ColorPickerBaseBinding
import app.binding.BaseEditTextBinding as EditProfileBase2
import app.binding.EditTextBinding
import app.binding.EditProfileBindingBase as NickNameBinding
import app.nickname.CheckingNickName
import app.editprofile.phone.UpdateNewPhoneEvent
import kotlin.text.trim
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import ui.ve.texteditor.TextEditorDialog
import ui.ve.texteditor.sizeSeekBar
import app.calendar.search.SearchResultFragment
import app.dispatch.MusicBottomSheetFragment

/**
 * Text watcher shared by several screens; [type] selects which one.
 *
 * @property type   Selects the screen whose input is watched.
 * @property target  The first object the watcher works on, a screen or a binding.
 * @property host  The second object the watcher works on, a screen or a binding.
 */
class ProfileTextWatcher(
    private val type: Int,
    private val target: Any,
    private val host: Any,
) : TextWatcher {

    /**
     * Each branch casts target and host to the types its screen passes in; a mismatched pair
     * throws ClassCastException.
     */
    override fun afterTextChanged(s: Editable?) {
        when (type) {
            0 -> {
                (target as EditTextBinding).isEnabled = false
                if (s != null) {
                    val length = s.length
                    // Text over 150 characters is cut back to 150, a toast is shown and the screen
                    // is told the limit was hit.
                    if (length > 150) {
                        // Deleting inside afterTextChanged re-enters this watcher once with the
                        // trimmed text, which then passes the check.
                        s.delete(150, s.length)
                        (host as EditProfileIntroduceActivity).viewModel.showToast(R.string.invalid_introduction_length, null)
                        host.onLengthExceeded()
                    }
                    // length is read before the cut, so coercing keeps the counter at 150; 170
                    // typed shows 150.
                    target.title = length.coerceAtMost(150)
                }
            }

            1 -> {
                target as EditProfileLinkActivity
                target.binding.isEnabled = false
                // Save-enabled state is computed from the host's input text, not from s.
                EditProfileLinkActivity.updateSaveEnabled(target, (host as ApplyCreatorsJob).inputText.text)
            }

            2 -> {
                target as EditProfileNameActivity
                target.binding.isEnabled = false
                if (s != null) {
                    val length = s.length
                    // Name is limited to 30 characters, same trim-then-notify pattern as the
                    // introduction.
                    if (length > 30) {
                        s.delete(30, s.length)
                        target.viewModel.showToast(R.string.invalid_name_length, null)
                        target.onLengthExceeded()
                    }
                    (host as EditProfileBase2).maxLength = length.coerceAtMost(30)
                }
            }

            3 -> {
                target as NickNameBinding
                if (s != null) {
                    val length = s.length
                    // Nickname is also limited to 30 characters.
                    if (length > 30) {
                        s.delete(30, s.length)
                        (host as EditProfileNickNameActivity).viewModel.showToast(R.string.invalid_nickname_length, null)
                        host.onLengthExceeded()
                    }
                    target.progressText = length.coerceAtMost(30)
                    (host as EditProfileNickNameActivity).viewModel.dispatch(CheckingNickName(s.trim().toString()))
                }
            }

            4 -> {
                target as EditProfilePhoneActivity
                target.binding.isEnabled = false
                // The phone number is read from the host's field; a null text dispatches a null
                // number.
                val editText = (host as ActivityBindingBase).inputText
                val newPhone = editText.text?.toString()
                target.viewModel.dispatch(UpdateNewPhoneEvent(newPhone))
            }

            5 -> {
                // Text editor: the seek bar position becomes the font size.
                val textEditorDialog = host as TextEditorDialog
                // Seek bar progress is used directly as the font size, with no scaling.
                val progress = textEditorDialog.requireBinding().sizeSeekBar.progress
                textEditorDialog.currentFontSize = progress
                // Marks that the size is being adjusted from the seek bar.
                textEditorDialog.isSizeAdjusting = true
                TextEditorDialog.updateTextHeight(textEditorDialog, progress)
            }

            // The music search sheet's kind is built by nothing: the sheet (MusicBottomSheetFragment)
            // watches its search field itself, and the events and helpers this case named exist nowhere.
            else -> {}
        }
    }

    /**
     * Called before the text in the [EditText] view is changed.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * Called when the text in the EditText changes.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when(type){
            // For type 5 every change is copied into the colour picker's input as editable text.
            5 -> {
                (target as ColorPickerBaseBinding).inputText.setText(
                    s,
                    TextView.BufferType.EDITABLE
                )
            }
        }
    }
}
