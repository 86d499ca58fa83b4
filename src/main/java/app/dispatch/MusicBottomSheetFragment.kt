package app.dispatch

import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.analytics.trackEvent
import app.binding.BottomSheetBinding
import app.bundle.bundleProperty
import app.bundle.viewLifecycleScope
import app.editor.action.EditorAction
import app.editor.dialog.BaseBottomSheetFragment
import app.sound.event.SoundEvent
import app.fragment.isChildFragmentAdded
import app.message.showStreamMessages
import app.sound2.MusicMainFragment
import com.bumptech.glide.ViewHelpers
import io.ixteto.th.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.editor.dialog.VeBaseActivity
import app.video.metadata.VideoMetadataStore
import app.video.metadata.dispatch
import app.calendar.search.SearchResultFragment
import app.navigation.PageAnimation
import app.util.replaceFragment
import io.ixteto.ui.ve.music.category.controller.model.VEMusicControllerEffect

/**
 * Bottom sheet for picking music: main list, categories and search.
 */
class MusicBottomSheetFragment : BaseBottomSheetFragment<BottomSheetBinding>() {
    companion object {
        /** The sheet for a video of [videoDuration] ms (the camera's caller). */
        fun newInstance(videoDuration: Long): MusicBottomSheetFragment =
            MusicBottomSheetFragment().also { it.videoDuration = videoDuration }

        /** [newInstance] under the sound volume sheet's name. */
        fun placeholderHolder(videoDuration: Long): MusicBottomSheetFragment = newInstance(videoDuration)
    }

    /**
     * Scoped to this sheet: its pages take the music controller from their parent fragment's store
     * (FragmentLazyProvider kind 1, DependencyProvider kind 1, SearchHistoryFragment), so they share it.
     */
    override val viewModel: app.dispatch.MusicControllerViewModel by viewModel()

    var videoDuration: Long by bundleProperty("VideoDuration", ZeroLongSupplier)

    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun getLayoutId(): Int
        = R.layout.bottom_sheet_ve_music

    /**
     * The host's view model: the video editor session's store (VeBaseActivity's), whose events the camera follows
     * (the sheet's reset comes to it as ResetCamera).
     */
    val editorViewModel get() = (requireActivity() as VeBaseActivity).getViewModel() as VideoMetadataStore

    /** Set once the sheet has been on screen. */
    var isReady: Boolean = false

    /** Set once the trim offsets have been added onto the editor's range. */
    private var offsetsApplied = false

    /** Opens the music detail screen. */
    val pickerLauncher
        get() = launcher

    fun close() = dismiss()

    /** Shows the loading indicator of the sheet's pages. */
    fun showLoading(isLoading: Boolean) = (activity as? app.actions.AuthHost)?.showLoading(isLoading)

    /** The keyboard's action key searches. */
    fun presentEndArrowOnKeyboard() {
        binding.editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
    }

    /** Searches the typed query: at once from the keyboard's key, after a pause while typing. */
    fun search(whileTyping: Boolean = false) {
        val query = binding.editText.text?.toString().orEmpty()
        viewModel.query = query
        if (!whileTyping) viewModel.searchQueryChannel.trySend(query)
    }

    override fun onPause() {
        // The trim offsets picked here are added onto the editor's range when the sheet first
        // pauses; later pauses leave the range as it is.
        if (!offsetsApplied) {
            offsetsApplied = true
            editorViewModel.startPosition += viewModel.startOffset
            editorViewModel.endPosition += viewModel.endOffset
        }

        isReady = true
        super.onPause()
    }

    override fun onStop() {
        // Dispatched before super.onStop so the editor is reset while this fragment is still
        // attached.
        editorViewModel.dispatch(EditorAction.Default)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        isReady = true
        trackEvent(SoundEvent(viewModel.authLocalRepo.getCachingProfileId()))
    }

    override fun initViews() {
        with(binding) {
            childFragmentManager.commit {
                // The main screen is the first back stack entry, so a count of 1 means only the
                // main list is showing.
                add(R.id.container, MusicMainFragment(), "MusicMainTag")
                addToBackStack("MusicMainTag")
            }
            ViewHelpers.setOnSingleClickListener(imgBack, 0L, { close() }, 3)

            // Clearing the field keeps the keyboard open for a new query.
            editText.onClearAction = this@MusicBottomSheetFragment::showKeyboard
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    presentEndArrowOnKeyboard()
                    if (!isKeyboardShowing) showKeyboard()
                    // On the main list the focused field opens the search (ControllerEffectCollector); a
                    // page above it, which focuses the field itself, stays.
                    if (childFragmentManager.backStackEntryCount == 1) viewModel.sendEffect(VEMusicControllerEffect.SearchFocusChanged(true))
                    binding.root.requestLayout()
                }
            }

            editText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                    hideKeyboard()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            editText.addTextChangedListener(afterTextChanged = { text ->
                if (editText.hasFocus()) {
                    viewModel.query = text.toString()
                    search(true)
                    // A typed word opens the results page, which searches the words (SearchStateCollector).
                    if (!text.isNullOrBlank() && !isChildFragmentAdded("SearchResultTag")) replaceFragment(SearchResultFragment(), "SearchResultTag", PageAnimation.SEARCH_HISTORY)
                }
            })
            childFragmentManager.addOnBackStackChangedListener {
                val backStackCount = childFragmentManager.backStackEntryCount
                // Any screen above the main list is a search or category screen, so the field is
                // focused for typing.
                if (backStackCount != 1) {
                    with(binding.editText) {
                        if (!hasFocus()) requestFocus()
                    }
                }
            }
        }
    }

    override fun handleBackPressed(): Boolean {
        // With only the main list left, back closes the sheet and resets the editor.
        if (childFragmentManager.backStackEntryCount == 1) {
            editorViewModel.dispatch(EditorAction.Default)
            dismiss()
        } else {
            // Clearing focus before the text stops the text watcher from searching on the emptied
            // field.
            binding.editText.clearFocus()
            binding.editText.setText(null)
            viewLifecycleScope.launch {
                viewModel.resetSearch()
            }
            // Search screens opened from a category go back to that category
            if (childFragmentManager.findFragmentByTag("MusicCategoryTag") != null) {
                // A search opened on top of a category returns to the category instead of the main
                // list.
                if (isChildFragmentAdded("SearchResultTag") || isChildFragmentAdded("SearchHistoryTag")) {
                    // Flag 0 keeps the named entry and pops only what is above it.
                    childFragmentManager.popBackStack("MusicCategoryTag", 0)
                    return true
                }
            }
            // Pops back to the main list; the sheet stays open, so back is reported as handled.
            childFragmentManager.popBackStack("MusicMainTag", 0)
        }
        return true
    }

    override fun initArguments() {
        viewModel.loadData()
    }

    override fun initObservers() {
        lifecycleScope.launch {
            resumeWait(this@MusicBottomSheetFragment)
        }
        val streamMessage = viewModel.streamMessage
        showStreamMessages(binding.messageContainer, streamMessage)
    }
}
