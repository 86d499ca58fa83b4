/*
 * Reacts to edits of the reply text, with behaviour chosen by mode. In mode 0, each callback only
 * passes one constructor argument to HashExtensions.checkNull. In any other mode, all the work is
 * done in afterTextChanged: it shows or hides the post button, bolds user tags once a tagged word
 * is closed by a space, shifts the ReplyBottomSheet by dp16 as nameInput crosses one line, and
 * sends the word being typed to searchQuery. The two Ref.BooleanRef flags keep state between calls
 * and are shared with whoever built the watcher.
 */
package app.ui.reply

import app.helpers.HashExtensions
import app.binding.FragmentReplyBottomSheetBinding
import app.binding.ViewModelListener
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.InverseBindingListener
import com.bumptech.glide.NavigationHelpers
import androidx.databinding.adapters.TextViewBindingAdapter
import io.ixteto.th.R
import io.ixteto.ui.fragments.reply.ReplyBottomSheet
import io.ixteto.util.extension.TagType
import kotlin.jvm.internal.Ref

/**
 * In any mode other than 0, sheet must be a ReplyBottomSheet, because it is cast without a check.
 */
class ReplyTextWatcher(val owner : FragmentReplyBottomSheetBinding, val inputFlag:Ref.BooleanRef, val sheet : Any?, val heightFlag:Ref.BooleanRef, val mode: kotlin.Int ):android.text.TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            0 -> {
                HashExtensions.checkNull(heightFlag)
            }

            else -> {
                val b = owner
                // The post button is hidden when the text is null, empty or only whitespace.
                b.textPost.visibility = if (editable.isNullOrEmpty() || editable.toString().trim().isEmpty()) View.GONE else View.VISIBLE

                val lastChar = if(editable.isNullOrEmpty()) null else editable[editable.length-1]

                // Bolding runs only when the last character is a space and the word before it
                // contains the user tag symbol; for "a bcd ", substringBeforeLast gives "a bcd"
                // and substringAfterLast then gives "bcd", the word that is checked.
                if(lastChar  != null && !inputFlag.element && lastChar.toString() == " " && editable.toString().substringBeforeLast(" ").substringAfterLast(" ").contains(TagType.USER_TAG.symbol, false)
                ){
                    // The flag is set before setText, so an afterTextChanged call raised by that
                    // edit takes the else branch and clears the flag instead of bolding again.
                    inputFlag.element = true
                    val text = b.nameInput
                    val context = (sheet as ReplyBottomSheet).requireContext()
                    val newText = NavigationHelpers.boldUserTags(context, editable.toString())
                    text.setText(newText)
                    // Places the cursor after the rewritten text so that typing continues at the
                    // end.
                    text.setSelection(newText.length)
                }else{
                    inputFlag.element = false
                    // heightFlag records that the sheet is already shifted, so the offset changes
                    // once per crossing: going from 1 to 2 lines lowers sheetOffset by dp16 and
                    // sets the flag, further lines change nothing, and returning to 1 line adds
                    // dp16 back and clears the flag.
                    if(b.nameInput.lineCount>1 && !heightFlag.element){
                        (sheet as ReplyBottomSheet).updateSheetOffset( sheet.sheetOffset - sheet.resources.getDimensionPixelSize(R.dimen.dp16))
                        heightFlag.element = true
                    }else if(b.nameInput.lineCount<=1 && heightFlag.element){
                        (sheet as ReplyBottomSheet).updateSheetOffset( sheet.sheetOffset + sheet.resources.getDimensionPixelSize(R.dimen.dp16))
                        heightFlag.element = false
                    }
                    val viewModel = (sheet as ReplyBottomSheet).getReplyViewModel()
                    // The query is the text after the last space, so "hi bo" gives "bo", and text
                    // ending in a space gives an empty query.
                    val query = editable.toString().substringAfterLast(" ")
                    val searchQuery = viewModel.searchQuery
                    // Only a changed query cancels the running searchJob and updates searchQuery,
                    // so edits that leave the last word the same do not restart a search.
                    if (query != searchQuery.value) {
                        viewModel.searchJob?.cancel(null)
                        searchQuery.value = query
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (mode) {
            0 -> {
                HashExtensions.checkNull(owner)
            }

            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                HashExtensions.checkNull(inputFlag)
                /* Left out: the rest of mode 0 is androidx.databinding's TextViewBindingAdapter.setTextWatcher watcher
                   (served: data binding's own runs the form's two-way listeners, BindingOwner.onInputChanged).
                (sheet as InverseBindingListener?)?.let {
                    val listener = it as ViewModelListener
                    val b = listener.owner
                    // index picks which field is copied into the view model; every index above 4
                    // goes to the extra field.
                    when (listener.index) {
                        0 -> {
                            val value = TextViewBindingAdapter.getTextString(b.nameField)
                            b.viewModel?.nameText?.setValue(value)
                        }

                        1 -> {
                            val value = TextViewBindingAdapter.getTextString(b.emailField)
                            b.viewModel?.emailText?.setValue(value)
                        }

                        2 -> {
                            val value = TextViewBindingAdapter.getTextString(b.phoneField)
                            b.viewModel?.phoneText?.setValue(value)
                        }

                        3 -> {
                            val value = TextViewBindingAdapter.getTextString(b.addressField)
                            b.viewModel?.addressText?.setValue(value)
                        }

                        4 -> {
                            val value = TextViewBindingAdapter.getTextString(b.noteField)
                            b.viewModel?.noteText?.setValue(value)
                        }

                        else -> {
                            val value = TextViewBindingAdapter.getTextString(b.extraField)
                            b.viewModel?.extraText?.setValue(value)
                        }
                    }
                }
                */
            }

            else -> {}
        }
    }

}
