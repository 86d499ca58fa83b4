/*
 * A dialog where the user types text and styles it with font and colour lists, four buttons and a
 * size seek bar, while a preview shows the result. State lives in a view model scoped to the host
 * activity. Font and colour data are fetched when arguments are set up, and observers run in a
 * coroutine that is restarted each time the dialog starts. Moving the size bar rescales the
 * preview's paint and reserves its height. Finishing draws the preview to a bitmap, hands it to
 * the upload screen when that is the host, then hides the keyboard and dismisses.
 */
package ui.ve.texteditor

import android.text.Layout
import android.text.StaticLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.ViewHelpers
import android.view.inputmethod.InputMethodManager
import app.binding.ColorPickerBaseBinding
import app.binding.ColorPickerBinding
import decoration.RecyclerItemDecoration
import app.editor.dialog.BaseDialogFragment
import extensions.applyDecoration as applyItemDecoration
import io.ixteto.th.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.introduce.ProfileTextWatcher
import sound.SeekBarListener
import app.textstyle.TextColorAdapter
import app.textstyle.TextFontAdapter
import app.editor.action.AddElementText
import androidx.core.view.drawToBitmap
import io.ixteto.ui.ve.upload.main.UploadActivity

class TextEditorDialog : BaseDialogFragment<ColorPickerBaseBinding>() {


    /**
     * Shared with the host activity (the editor and the upload screen show it on theirs), so the editor and its host
     * observe the same state.
     */
    val viewModel: TextEditorViewModel by viewModel(ownerProducer = { requireActivity() })

    /**
     * Created once on first use, so setupBinding hands the binding the same instance whose click
     * handler refers back to this dialog.
     */
    val colorListener: TextFontAdapter by lazy {
        TextFontAdapter(ClickHandler(this, 5))
    }
    val fontAdapter: TextColorAdapter by lazy {
        TextColorAdapter(ClickHandler(this, 4))
    }

    /**
     * Each list gets its own decoration instance, both spaced by the 12dp dimension.
     */
    private val fontRecyclerAdapter: RecyclerItemDecoration by lazy {
        RecyclerItemDecoration(
            resources.getDimensionPixelSize(R.dimen.dimens_12dp),
            10
        )
    }
    private val colorRecyclerAdapter: RecyclerItemDecoration by lazy {
        RecyclerItemDecoration(
            resources.getDimensionPixelSize(R.dimen.dimens_12dp),
            10
        )
    }

    /**
     * The seek bar value at which the preview keeps its base text size; updateTextHeight scales by
     * the distance from it.
     */
    var baseProgress = 70
    var isSizeAdjusting = false
    /**
     * The base text size that scaling multiplies; while it is 0, updateTextHeight leaves the paint
     * size alone and only adjusts the height.
     */
    var textSizeScale = 0f
    /**
     * Held as one instance so that removeCallbacks can find and cancel a relayout already posted.
     */
    private val heightUpdater: Runnable by lazy {
        Runnable {
            binding.textPreview.requestLayout()
        }
    }

    override fun onDestroyView() {
        with(binding) {
            // Drops a pending relayout so it cannot run against the preview after its view is torn
            // down.
            textPreview.removeCallbacks(heightUpdater)
        }
        super.onDestroyView()
    }

    override fun initViews() {
        binding.rcvFont.applyItemDecoration(fontRecyclerAdapter)
        binding.rcvColor.applyItemDecoration(colorRecyclerAdapter)
    }

    override fun initListeners() {
        with(binding) {
            ViewHelpers.setOnSingleClickListener(button1, 0L, ClickHandler(this@TextEditorDialog, 0), 3)
            ViewHelpers.setOnSingleClickListener(button2, 0L, ClickHandler(this@TextEditorDialog, 1), 3)
            ViewHelpers.setOnSingleClickListener(button3, 0L, ClickHandler(this@TextEditorDialog, 2), 3)
            ViewHelpers.setOnSingleClickListener(button4, 0L, ClickHandler(this@TextEditorDialog, 3), 3)
            with(textSizeSeekBar) {
                setOnSeekBarChangeListener(SeekBarListener(this@TextEditorDialog, 2))
            }
            with(textInput) {
                addTextChangedListener(
                    ProfileTextWatcher(
                        5,
                        target = binding!!,
                        host = this@TextEditorDialog
                    )
                )
                // The field is cleared after the watcher is attached, so the watcher also sees it
                // start empty.
                setText("")
                post { requestFocus() }
            }
        }
    }

    override fun initArguments() {
        viewModel.fetchFontAndColor()
    }

    override fun initObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle runs this block on each STARTED and cancels it on STOPPED, so
                // the body runs only while the dialog is started and is relaunched on every
                // restart.
                EditorStartCoroutine(this@TextEditorDialog, null).invoke(this, null)
            }
        }
    }

    private suspend fun collectTextStyle() {
        viewModel.textGravityState.collectLatest { gravity ->
            binding.textPreview.gravity = gravity.gravity
        }
    }

    override fun setupBinding(binding: ColorPickerBaseBinding) {
        binding.apply {
            colorAdapter = fontAdapter
        }
        binding.setColorValue(colorListener)
        binding.invalidateAll()
        binding.executePendingBindings()
    }

    override fun getLayoutId(): Int = R.layout.dialog_ve_text_editor


    // Reserves the height the preview text needs at the size picked on the seek bar
    fun updateTextHeight(progress: Int) {
        with(binding) {
            textPreview.apply {
                // Cancelling before reposting merges fast seek bar moves into one relayout after
                // the latest value.
                removeCallbacks(heightUpdater)

                if (progress != baseProgress) {
                    // Example: with base 70, progress 370 gives 300 / 300 = 1, so the size
                    // doubles; progress 0 gives about -0.233, or about 77% of the base size. The
                    // -0.95 floor keeps at least 5% of the size.
                    val scaleFactor = ((progress - baseProgress).toFloat() / 300).coerceAtLeast(-0.95f)
                    val contentLength = length()
                    if (textSizeScale != 0f) {
                        // Writing to the paint directly does not relayout the view by itself,
                        // hence the requestLayout posted below.
                        paint.textSize = scaleFactor * textSizeScale + textSizeScale
                    }

                    // Measures the current text at the new size over the preview's measured width,
                    // with its line spacing, and reserves that height as the minimum.
                    StaticLayout.Builder.obtain(
                        text, 0, contentLength,
                        paint, measuredWidth
                    )
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier)
                        .setIncludePad(false)
                        .build().also { layout -> minHeight = layout.height }
                } else {
                    // Back at the base value, the original size returns and the height reservation
                    // is dropped; minHeight is written only when it is set.
                    if (textSizeScale != 0f) paint.textSize = textSizeScale
                    if (minHeight != 0) minHeight = 0
                }

                post(heightUpdater)
            }
        }
    }

    /** The font size last picked on the size bar. */
    var currentFontSize = baseProgress

    fun requireBinding(): ColorPickerBinding = binding as ColorPickerBinding

    /**
     * Starts or ends typing: with editing the text field takes the focus and the keyboard; done
     * (no editing) hides the keyboard and closes the editor.
     */
    fun updateEditing(hasEditing: Boolean, requestFocus: Boolean) {
        val input = binding.textInput
        val keyboard = requireContext().getSystemService(InputMethodManager::class.java)
        if (hasEditing) {
            if (requestFocus) input.requestFocus()
            keyboard?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        } else {
            input.clearFocus()
            // The keyboard is hidden through the field's window token before dismiss takes the
            // window away.
            keyboard?.hideSoftInputFromWindow(input.windowToken, 0)
            dismiss()
        }
    }

    /**
     * Done: the typed text, as the preview shows it, drawn to a bitmap and handed to the upload screen's element
     * layer (its preview's element effects, named by the text); then the keyboard hides and the editor closes.
     */
    fun addText() {
        // If the host is not UploadActivity, the safe cast skips the emit, yet the editor still
        // closes. drawToBitmap needs the preview laid out, and tryEmit does not suspend; its
        // result is ignored.
        val preview = binding.textPreview
        (activity as? UploadActivity)?.editorViewModel?.elementEffects?.tryEmit(AddElementText(preview.drawToBitmap(), preview.text.toString()))
        updateEditing(hasEditing = false, requestFocus = false)
    }

    companion object {
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun updateTextHeight(dialog: TextEditorDialog, progress: Int) = dialog.updateTextHeight(progress)
    }

}
