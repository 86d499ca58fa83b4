package ui.ve.texteditor

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ColorPickerBaseBinding
import app.binding.ColorPickerBinding
import app.textstyle.TextColorAdapter
import io.ixteto.util.widget.VerticalSeekBar

// The text editor's views under the names the dialog and its lambdas read; the binding of
// dialog_ve_text_editor holds them under its generic names. The dialog's binding is nullable
// until its view is created, so these read it as present.

/** The preview of the styled text. */
val ColorPickerBaseBinding?.textPreview: AppCompatTextView get() = this!!.countView

/** The field the text is typed in. */
val ColorPickerBaseBinding?.textInput: AppCompatEditText get() = this!!.searchField

val ColorPickerBaseBinding?.editText: AppCompatEditText get() = this!!.searchField

val ColorPickerBaseBinding?.rcvFont: RecyclerView get() = this!!.listView

val ColorPickerBaseBinding?.rcvColor: RecyclerView get() = this!!.gridView

/** The vertical bar that sets the text size. */
val ColorPickerBaseBinding?.textSizeSeekBar: VerticalSeekBar get() = this!!.volumeBar

val ColorPickerBaseBinding?.sizeSeekBar: VerticalSeekBar get() = this!!.volumeBar

// The four tool buttons: close, done, alignment, background (ClickHandler kinds 0 to 3).
val ColorPickerBaseBinding?.button1: AppCompatImageButton get() = this!!.firstButton

val ColorPickerBaseBinding?.button2: AppCompatImageButton get() = this!!.secondButton

val ColorPickerBaseBinding?.button3: AppCompatImageButton get() = this!!.thirdButton

val ColorPickerBaseBinding?.button4: AppCompatImageButton get() = this!!.fourthButton

/** The colour list's adapter: the binding's own variable, which its rebind puts on the colour list. */
var ColorPickerBaseBinding?.colorAdapter: TextColorAdapter?
    get() = (this as ColorPickerBinding).colorAdapter as? TextColorAdapter
    set(value) {
        (this as ColorPickerBinding).colorAdapter = value
    }
