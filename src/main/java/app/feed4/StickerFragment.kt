/*
 * Shows one tab of the sticker picker, a grid of stickers, GIFs or emojis chosen by the LOAD_TYPE
 * argument, backed by a StickerViewModel shared through the parent fragment. Search requests go
 * out as intents from applyContentFilter on resume, on reaching the bottom of the grid, on a retry
 * tap and on an applied query. Effects are collected while the fragment is started;
 * ApplyQueryEffect is handled here and all others go to StickerEventHandler. Pages reach the
 * adapter through updateContent, and updateEmptyState switches between grid and message and owns
 * the retry snackbar. Taps on items become sticker-creation intents.
 */
package app.feed4

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FragmentStickerBinding
import app.editor.dialog.BaseAnimatedFragment
import com.google.android.material.snackbar.Snackbar
import decoration.GridSpacingItemDecoration
import androidx.activity.result.contract.ActivityResultContracts
import io.ixteto.th.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import util.applyItemDecoration
import app.editor.dialog.VeBaseActivity
import app.inbox2.EmojiItem
import media.toGifName
import app.viewmodel.BaseViewModel
import app.viewmodel.dispatch
import app.ui.ActivityResultHandler
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StickerFragment : BaseAnimatedFragment<FragmentStickerBinding>() {

    companion object {
        /**
         * Needs a live view (binding!!); passing error false also dismisses any retry bar and sets
         * the empty-result text, while page true hides the grid.
         */
        fun updateContent(fragment: StickerFragment, originType: Int, items: List<StickerUi>, page: Boolean) {
            val binding = fragment.binding
            fragment.updateEmptyState(binding!!, page, false)

            // The first page replaces the list, later pages are appended
            if (originType == 1) {
                // Both paths hand the adapter retryListener, which does nothing but dismiss the
                // current snackbar.
                fragment.stickerAdapter.setItems(items) { fragment.retryListener() }
            } else {
                fragment.stickerAdapter.appendItems(items) { fragment.retryListener() }
            }
        }
    }

    /**
     * Taken from the parent fragment, so every tab under that parent shares one instance with its
     * query and page counters; the fragment must be nested.
     */
    override val viewModel: StickerViewModel by lazy { requireParentFragment().getViewModel<StickerViewModel>() }
    private val retryListener: () -> Unit = { snackbar?.dismiss() }
    /**
     * The upload action opens the system content picker limited to image types, and the result
     * goes to resultLauncher's handler.
     */
    val stickerAdapter by lazy { StickerPickerAdapter(::onStickerClick, { resultLauncher.launch("image/*") }, ::onEmojiClick) }
    private val gridSpacingDecoration by lazy { GridSpacingItemDecoration() }
    private val layoutManager by lazy { binding!!.recyclerSticker.layoutManager }

    private var snackbar: Snackbar? = null
    /**
     * A missing LOAD_TYPE becomes an empty string, which applyContentFilter treats like STICKER.
     */
    private val params: String by lazy { requireArguments().getString("LOAD_TYPE").orEmpty() }
    /**
     * Registered while the fragment is being constructed, since result callers may only be
     * registered early in the fragment's lifecycle.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), ActivityResultHandler(this, 5))

    override fun setupBinding(binding: FragmentStickerBinding) {
        binding.apply {
            adapter = stickerAdapter
            recyclerSticker.apply { applyItemDecoration(gridSpacingDecoration) }
        }
    }

    override fun initListeners() {
        // Runs on every scroll change; whenever the grid cannot scroll further down (direction 1),
        // another request goes out with the current query.
        binding!!.recyclerSticker.setOnScrollChangeListener { _, _, _, _, _ ->
            if (!binding!!.recyclerSticker.canScrollVertically(1)) {
                applyContentFilter(viewModel.query)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Setting the same query still zeroes all three page counters, so the request below asks
        // for offset 0 (page 0 times 30) instead of continuing a later page.
        viewModel.setQuery(viewModel.query)
        applyContentFilter(viewModel.query)
    }

    override fun onDestroyView() {
        // The retry bar is indefinite, so it is dismissed here or it would stay on screen after
        // the view is gone.
        snackbar?.dismiss()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_sticker

    override fun initObservers() {
        lifecycleScope.launch {
            // Collection runs only while at least STARTED and begins again each time the fragment
            // returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels the handling of an effect when a newer one arrives;
                    // each non-query effect gets a fresh StickerEventHandler.
                    viewModel.effects.collectLatest { effect ->
                        when (effect) {
                            is ApplyQueryEffect -> applyContentFilter(effect.query)
                            else -> StickerEventHandler(this@StickerFragment).handle(effect)
                        }
                    }
                }
            }
        }
    }

    fun applyContentFilter(query: String) {
        // Any unknown kind falls back to a sticker search.
        val action = when (params) {
            "STICKER" -> GetStickersIntent(query)
            "GIF" -> GetGifsIntent(query)
            "EMOJI" -> GetEmojisIntent(query)
            else -> GetStickersIntent(query)
        }
        viewModel.postEvent(action)
    }

    fun updateEmptyState(binding: FragmentStickerBinding, page: Boolean, error: Boolean) {
        binding.apply {
            // page true means nothing to list, so the message takes the grid's place; false shows
            // the grid.
            textError.visibility = if (page) View.VISIBLE else View.GONE
            recyclerSticker.visibility = if (page) View.GONE else View.VISIBLE
            if (error) {
                val context = requireContext()
                val anchor = root.rootView
                // Retry reads the view model's query when tapped, so it re-sends whatever query is
                // current then, not necessarily the one that failed.
                val actionClicked: () -> Unit = { applyContentFilter(viewModel.query) }

                val bar = Snackbar.make(anchor, "", Snackbar.LENGTH_INDEFINITE)

                // Replace the default snackbar content with a custom layout
                bar.view.apply {
                    // A Snackbar's view is a FrameLayout subclass; clearing its children and
                    // background leaves only the custom layout added below.
                    val container = this as FrameLayout
                    container.removeAllViews()
                    container.background = null
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.layout_snack_bar_with_action, null)

                    val message = view.findViewById<TextView>(R.id.text_message)
                    val action = view.findViewById<TextView>(R.id.text_action)

                    message.setText(R.string.try_again_title)
                    action.setText(R.string.try_again_btn)
                    action.setOnClickListener {
                        actionClicked()
                        bar.dismiss()
                    }

                    container.addView(view)
                }

                bar.show()
                // Kept so retryListener, onDestroyView and the non-error branch can dismiss it.
                snackbar = bar
                textError.setText(R.string.try_again_title)
            } else {
                // A result without error removes any earlier retry bar.
                snackbar?.dismiss()
                textError.setText(R.string.search_result_empty_title)
            }
        }
    }

    /** The editor's view model (the host activity's), which adds the made stickers to the video. */
    val viewModl: Lazy<BaseViewModel<*>> = lazy { (requireActivity() as VeBaseActivity).getViewModel() as BaseViewModel<*> }

    /** The list's binding, as the effect handler names it. */
    val recyclerTextBinding: FragmentStickerBinding? get() = binding

    /** A page of [items] found: the first page of a kind ([originType] 1) replaces the list. */
    fun updateContent(originType: Int, items: List<Any>, page: Boolean) {
        // The cast checks only the list, not its elements, so callers must pass StickerUi items or
        // the failure surfaces later where an item is read.
        @Suppress("UNCHECKED_CAST")
        updateContent(this, originType, items as List<StickerUi>, page)
    }

    /** A sticker or GIF tapped: it is fetched and made into a sticker under a name from its id. */
    fun onStickerClick(sticker: Sticker) {
        if (sticker.originalPath.isBlank()) {
            // A sticker with no path gets the error effect instead of a download request.
            viewModel.sendEffect(ErrorEffect.instance)
        } else {
            viewModel.dispatch(CreateRemoteStickerIntent(sticker.originalPath, sticker.id.toGifName()))
        }
    }

    /** An emoji tapped: it is drawn at the size of its cell's text. */
    fun onEmojiClick(item: ViewEffects) {
        // Items that are not EmojiItem are ignored.
        val emoji = item as? EmojiItem ?: return
        // The dimension in pixels serves both as the float text size and, truncated, as the
        // integer width.
        val size = resources.getDimension(R.dimen.dp32)
        viewModel.dispatch(CreateEmojiStickerIntent(emoji.character, size, size.toInt(), emoji.slug.toGifName()))
    }
}
