/*
 * Bottom sheet of actions for one feed post, whose entity is read through a bundle property and
 * may be null. Share, download and report all go through reportOption, which posts the post id,
 * option name and feed under the "feed_more_result" key and then closes the sheet; download and
 * report also log a SocialEvent first. Edit opens UploadActivity with the post's upload extras,
 * and delete only asks for confirmation through a popup. The binding exists only between
 * onCreateView and onDestroyView.
 */
package app.feed.more

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics3.SocialEvent
import app.binding.ShareBaseBinding
import app.bundle.bundleProperty
import app.dialog.NegativeButton
import app.dialog.NeutralButton
import app.popup.PopupFactory
import app.upload.uploadIntentDataPutExtra
import app.view.onClick
import bundles.bundleFrom
import feed.AppViewModel
import fragments.sendResult
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.th.R
import io.ixteto.ui.ve.upload.main.UploadActivity
import tracking.event
import app.feed.ui.MixedClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FeedMoreBottomSheet : BottomSheetDialogFragment(){

    /**
     * Every binding!! below relies on being called between inflation and onDestroyView, which
     * resets this to null.
     */
    private var binding: ShareBaseBinding? = null

    /**
     * Defaults to null, and a null feed makes the sheet close without wiring any option.
     */
    private val feedDelegate = bundleProperty<FeedEntity?>(default = { null })
    private val feed by feedDelegate

    private val analyticPage by bundleProperty<String>(key="analytic_page", default = { "" })

    val userIdLazy by lazy<AppViewModel> { viewModelCreate() }

    /** The feed the sheet is for. */
    val feed2: FeedEntity? get() = feed

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is still inflated after dismiss so that a View can be returned; onViewCreated
        // then stops at its null check.
        if (feed == null) {
            dismiss()
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.layout_feed_more, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val post = feed ?: return
        with(binding!!) {
            item = post.isAllowSave

            // The owner flag is true only when the post's profile id equals the current user's id.
            setOwner(post.profile.id == userIdLazy.currentUserId())

            tvShare.onClick {
                reportOption(post.id, "feed_more_share")
            }

            tvDownload.onClick {
                // The event is logged before reportOption, because reportOption closes the sheet.
                event(SocialEvent(userIdLazy.currentUserId(),
                    post.profile.id, post.id, 7))
                reportOption(post.id, "feed_more_download")
            }

            tvReport.onClick {
                event(SocialEvent(userIdLazy.currentUserId(),
                    post.profile.id, post.id, 14))
                reportOption(post.id, "feed_more_report")
            }

            tvEdit.onClick {
                val intent = Intent(requireContext(), UploadActivity::class.java)
                post.uploadIntentDataPutExtra(intent)
                // Edit sends no result through sendResult; the sheet closes right after the
                // activity is started.
                startActivityForResult(intent, Activity.RESULT_OK, null)
                dismiss()
            }

            tvDelete.onClick {
                val postId = post.id
                // Deletion is not done here: the popup's callback passes the post id and the sheet
                // to MixedClickHandler.
                PopupFactory.build(
                    requireContext(),
                    getString(R.string.feed_delete_popup),
                    null,
                    NeutralButton,
                    NegativeButton,
                    R.string.cancel,
                    R.string.delete,
                    null,
                    { MixedClickHandler(postId, 1, this@FeedMoreBottomSheet).invoke(it) },
                    false,
                    false
                ).show()
            }
        }
    }

    @SuppressLint("ResourceType")
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * For example, tapping share sends id = post.id, option = "feed_more_share", and the whole
     * feed under "feed", then dismisses.
     */
    private fun reportOption(post: Int, option:String) {
        sendResult(
            bundleFrom(
                "id" to post,
                "option" to option,
                "feed" to feed
            ),
            this,
            "feed_more_result"
        )
        dismiss()
    }

    /** Sends the chosen option for the post and closes the sheet. */
    fun report(post: Int, option: String) = reportOption(post, option)

    /** The sheet's work is done: it closes if still shown. */
    fun onInitData() {
        // The isAdded check makes a call on a removed sheet do nothing, and the state-loss variant
        // still closes it after its state was saved.
        if (isAdded) dismissAllowingStateLoss()
    }

    companion object

}
