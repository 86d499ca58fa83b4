package io.ixteto.ui.fragments.reply

import android.util.Size
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentReplyBottomSheetBinding
import app.bundle.bundleProperty
import app.prefs2.AuthLocalRepoImpl
import app.reply.adapter.ReplyActionSheet
import app.reply.adapter.ReplyAdapter
import app.reply.ui.ReplyActionLambda
import app.reply.ui.ReplyBottomSheetHolder
import app.reply.ui.ReplyLifecycleCollector
import app.ui.reply.ReplyTextWatcher
import kotlin.jvm.internal.Ref
import app.reply.ui.ReplyDependencyLambda
import app.reply.ui.ReplyViewModel
import bottomsheet.BaseBindingBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.ixteto.th.R
import kotlinx.coroutines.launch
import search.effect.GetReplyRequest

/**
 * The comments of a feed, as a bottom sheet that a feed item's reply button opens (arguments
 * "feedId" and "feedOwnerId"): the replies page by page, the reply box with @mentions, the
 * "replying to" header, and the delete popup. Its collectors, listeners and list live in app.reply.
 */
class ReplyBottomSheet : BaseBindingBottomSheetFragment<FragmentReplyBottomSheetBinding>() {

    override val layoutId: Int = R.layout.bottom_sheet_reply

    private val feedIdArgument: Int by bundleProperty("feedId") { 0 }

    /** The feed whose replies these are, and its owner (who may delete any of them). */
    @get:JvmName("feedIdValue")
    val feedId: Int get() = feedIdArgument
    val feedOwnerId: Int by bundleProperty("feedOwnerId") { 0 }

    /** The screen the sheet was opened from, sent with the reply analytics. */
    val analyticsSource: String by bundleProperty("analytic_page") { "" }
    val page: String get() = analyticsSource

    /** The view model lives in the feed screen that opened the sheet (ReplyDependencyLambda 5). */
    val viewModelLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ReplyDependencyLambda(this, 5))
    val viewModel: ReplyViewModel get() = viewModelLazy.value as ReplyViewModel

    val replyAdapter: ReplyAdapter by lazy(LazyThreadSafetyMode.NONE) { ReplyDependencyLambda(this, 0)() as ReplyAdapter }

    /** The users found for an @mention (ReplyDependencyLambda 4: a click inserts the mention). */
    val actionSheet: Lazy<ReplyActionSheet> =
        lazy(LazyThreadSafetyMode.NONE) { ReplyDependencyLambda(this, 4)() as ReplyActionSheet }

    val bindingRef: FragmentReplyBottomSheetBinding? get() = binding

    /** The signed-in profile. */
    val userId: Int get() = (viewModel.authLocalRepo as AuthLocalRepoImpl).getCachingProfileId()

    /** The sheet's distance from the top of the screen (its behaviour's expanded offset), the input box's top margin and height. */
    val sheetOffset: Int get() = behavior().expandedOffset
    var inputMarginTop: Int = 0
    var inputHeight: Int = 0
    val inputLayoutParams: ViewGroup.MarginLayoutParams
        get() = binding!!.inputLayout.layoutParams as ViewGroup.MarginLayoutParams

    fun getFeedId(): Int = feedIdArgument

    fun getReplyViewModel(): ReplyViewModel = viewModel

    /** The feed's owner, whom a posted reply notifies. */
    fun getEntryPoint(): Int = feedOwnerId

    private fun behavior(): BottomSheetBehavior<*> = (dialog as BottomSheetDialog).behavior

    fun updateSheetOffset(offset: Int) {
        behavior().expandedOffset = offset
    }

    fun updatePeekHeight(height: Int) {
        behavior().peekHeight = height
    }

    fun expandTo(height: Int) {
        updatePeekHeight(height)
        setSheetState(BottomSheetBehavior.STATE_EXPANDED)
    }

    fun setSheetState(state: Int) {
        behavior().state = state
    }

    /** The size of the window the sheet is shown in. */
    fun sheetMetrics(): Size {
        val metrics = resources.displayMetrics
        return Size(metrics.widthPixels, metrics.heightPixels)
    }

    /** The sheet's own size now. */
    fun measureState(): Size {
        val root = binding!!.root
        return Size(root.width, root.height)
    }

    /** The feed whose reply count an undone delete gives back (R8 read it through this getter). */
    fun currentStartIndex(): Int = feedIdArgument

    /** The signed-in account, as the reply actions' analytics read it. */
    fun userSession(): AuthLocalRepoImpl = viewModel.authLocalRepo as AuthLocalRepoImpl

    override fun setupViews() {
        val binding = binding!!
        binding.recyclerReplyList.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerReplyList.adapter = replyAdapter
        replyAdapter.bottomSheetHolder = ReplyBottomSheetHolder(this)
        inputMarginTop = inputLayoutParams.topMargin
        // The reply box's typing: the post button, @mention completion, the sheet's shift for a second line, the mention search.
        binding.inputReply.addTextChangedListener(ReplyTextWatcher(binding, Ref.BooleanRef(), this, Ref.BooleanRef(), 1))
        // The post button (case 10 of androidx.lifecycle.SwitchLambda): the typed reply shows in the list as it is
        // posted, under the chosen reply's thread when one is chosen; the count and the input follow at once.
        binding.textPost.setOnClickListener { androidx.lifecycle.SwitchLambda(10, binding, this).invoke(it) }
        // The held reply's action bar: Report opens the report sheet (ReplyActionLambda 1), Delete removes it with the popup's undo (2).
        binding.buttonReport.setOnClickListener { ReplyActionLambda(this, 1).invoke(it) }
        binding.buttonDelete.setOnClickListener { ReplyActionLambda(this, 2).invoke(it) }
    }

    override fun collectFlows() {
        super.collectFlows()
        viewLifecycleOwner.lifecycleScope.launch { ReplyLifecycleCollector(this@ReplyBottomSheet)() }
        viewModel.start()
        viewModel.sendIntent(GetReplyRequest(feedIdArgument, true))
    }

    companion object {
        @JvmStatic
        fun requireBinding(sheet: ReplyBottomSheet): FragmentReplyBottomSheetBinding = sheet.binding!!

        /** Puts "@nickname " at the end of the reply box and moves the cursor after it. */
        @JvmStatic
        fun insertMention(sheet: ReplyBottomSheet, nickname: String) {
            val input = requireBinding(sheet).inputReply
            val text = input.text?.toString().orEmpty()
            val mention = "@$nickname "
            input.setText(if (text.isEmpty() || text.endsWith(" ")) text + mention else "$text $mention")
            input.setSelection(input.text?.length ?: 0)
        }
    }
}
