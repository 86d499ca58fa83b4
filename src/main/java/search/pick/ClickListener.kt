package search.pick

import analytics.AnalyticsRequest
import android.view.View
/* Left out with the kinds below that use them:
import base.BaseActivity
import category.CategoryData
import category.CategoryFragment
import category.EntryViewHolder
import category.SelectCategory
*/
import com.fenriro.sdk.export.data.ExportResult
import app.crashlytics.CrashReporter
import app.contracts.PopularCreatorAdapter
/* Left out with the kinds below that use them:
import databinding.EmojiItemBinding
import databinding.FeedDescriptionBinding
import databinding.FeedDetailBinding
import databinding.RecordControlsBinding
*/
import app.ui.dialog.DialogHelper
/* Left out with the kinds below that use them:
import editorintent.ChangeCategory
import editorintent.ClearCategory
import entry.ContentEntry
import entry.HeaderEntry
*/
import viewholders.FeedCardViewHolder
import viewholders.FeedEntryViewHolder
import viewholders.FeedPreviewViewHolder
/* Left out with the kinds below that use them:
import feedstate.RefreshFailed
*/
import app.binding.AbstractCameraRecordBinding
import app.binding.MainScreenBinding
import app.camera.f
import app.feed4.GalleryHolder
import app.gallery.ui.GalleryItemViewHolder
import app.feed4.Sticker
import app.feed4.StickerMediaHolder
import com.bumptech.glide.show
import io.ixteto.ui.ve.camera.main.lottieStartRecord
import io.ixteto.ui.ve.camera.main.lottieStopRecord
import io.ixteto.ui.ve.camera.main.lottieTimer
import app.feed3.FeedViewModel
import app.filter.FilterData as FilterItem
/* Left out with the kinds below that use them:
import gallery.GalleryMediaViewHolder
*/
import io.ixteto.core.data.model.GalleryMedia
import io.ixteto.core.data.model.isValid
import io.ixteto.lib.model.VideoInfo
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment
import io.ixteto.ui.v2.search.tab.popularCreator.SearchPopularCreatorFragment
import io.ixteto.ui.v2.settings.sensitive.SensitiveSettingFragment
import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity
import io.ixteto.ui.v2.videogrid.profile.follow.ProfileFollowActivity
import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity
import io.ixteto.ui.v2.webview.WebViewActivity
import io.ixteto.ui.ve.editor.filter.VEditorFilterActionView
/* Left out with the kinds below that use them:
import loading.LoadingDialog
import navigation.openSoundVideoList
*/
import app.dialog.PositivePalette
/* Left out with the kinds below that use them:
import app.feed4.EmojiItem
import picker.GalleryButtonViewHolder
import picker.PickerItemViewHolder
import picker.StickerItem
import player.PlayerViewModel
import playerevent.LoadFailed
import profile.ProfileFragment
import profiletab.ProfileHeaderAdapter
import repository.ProfileRepository
import selection.PartSelectAdapter
import soundcategory.SoundCategoryViewHolder
import soundgrid.SoundVideoGridViewModel
import soundintent.OpenCategory
import soundpicker.SoundPickerFragment
import util.ViewBindingHelper
import videogrid.SoundHeaderAdapter
*/

/**
 * One listener class serves many screens. The type picks a branch, and each branch casts target,
 * and sometimes the argument, to a fixed class. A mismatch throws ClassCastException.
 */
class ClickListener(
    private val type: Int,
    private val target: Any
) : (Any?) -> Any {
    /** The form the adapters build it in (ArFragmentProvider, ProviderLambda): the target, then the kind. */
    constructor(target: Any, type: Int) : this(type, target)

    /**
     * Every branch returns Unit except type 19, which returns a Boolean.
     */
    override fun invoke(view: Any?): Any {
        when (type) {
            22 -> {
                val item = view as FilterItem
                (target as VEditorFilterActionView).filterListener?.invoke(item)
            }
            19 -> {
                // Returns true when the pair's first value equals the video's id.
                return (view as Pair<*, *>).first == (target as VideoInfo).id
            }
            18 -> {
                val holder = target as AbstractCameraRecordBinding
                com.bumptech.glide.ViewHelpers.invisible(holder.lottieTimer)
                // If the stop animation is showing, it is reversed; otherwise only the start
                // control is shown.
                if (holder.lottieStopRecord.visibility == View.VISIBLE) {
                    // Plays the stop animation backwards.
                    holder.lottieStopRecord.speed = -1f
                    holder.lottieStopRecord.f()
                } else {
                    holder.lottieStartRecord.show()
                }
            }

            14 -> {
                (target as MainScreenBinding)
                    .toolbarViewModel
                    .expandableDescription
                    .toggle()
            }

            // Nothing happens when the holder has no feed.
            6 -> {
                (target as FeedEntryViewHolder).also { holder ->
                    holder.entity?.also { f ->
                        holder.callback.onFeedClick(
                            /* feedId = */ f.id
                        )
                    }
                }
            }

            11 -> {
                (target as ProfileFollowActivity).apply {
                    onBackPressedDispatcher.onBackPressed()
                }
            }

            9 -> {
                (target as HashTagVideoGridActivity).onBackPressedDispatcher.onBackPressed()
            }

            // The function-type casts in types 25 to 28 check only the arity. A listener expecting
            // another item type fails only when it is invoked.
            25 -> {
                (target as StickerMediaHolder).also { holder ->
                    val listener = holder.onClickListener as (Sticker) -> Unit
                    (holder.selectedItem as Sticker?)?.also { item ->
                        listener(item)
                    }
                }
            }

            28 -> {
                (target as GalleryItemViewHolder).also { holder ->
                    val listener = holder.onClickMedia as (GalleryMedia) -> Unit
                    (holder.currentItem as GalleryMedia?)?.also { media ->
                        listener(media)
                    }
                }
            }

            24 -> {
                (target as GalleryHolder).onClickGallery.invoke()
            }

            7 -> {
                (target as FeedCardViewHolder).also { holder ->
                    holder.entity?.also { f ->
                        holder.callback.onFeedClick(
                            /* feedId = */ f.id
                        )
                    }
                }
            }

            // With no feed, the early return skips the video click.
            8 -> {
                (target as FeedPreviewViewHolder).also { holder ->
                    holder
                        .callback
                        .onFeedClick(
                            /* feedId = */ holder.entity?.id ?: return@also
                        )
                }
            }
/* Left out: kinds that nothing in the tree builds, naming classes the tree does not hold: 17 (the editor category picker: its only caller, ArFragmentProvider, builds it with an ArBottomSheetFragment, which has no category or editor view model), 3 (a part-select adapter), 26 and 27 (header and content entry rows) and 13 (a profile header adapter opening a sound video list); 5, the profile header's more/less toggle, is built by viewholders/ProfileHeaderViewHolder.kt, which stays on tools/left-out.txt (its binding lacks the views it binds).
            5 -> {
                (target as FeedDescriptionBinding).tvDescription.invokeLocalNotify()
            }

            17 -> {
                val data = view as CategoryData
                val mainVm = target as CategoryFragment
                // The category view model records the selection before the editor is updated.
                mainVm.categoryViewModel.also { state ->
                    state.dispatch(SelectCategory(data.id))
                }
                // The id "-1" clears the editor's category instead of setting one.
                if (data.id == "-1") {
                    mainVm
                        .editorViewModel
                        .dispatch(ClearCategory)
                } else {
                    mainVm
                        .editorViewModel.dispatch(
                            /* data = */
                            ChangeCategory(data.id, data.name)
                        )
                }
            }

            3 -> {
                val value = view as String
                (target as PartSelectAdapter).also { vm ->
                    val item = vm
                        .currentItems()
                        .getOrNull(
                            /* index = */
                            vm.selectedIndex
                        )
                    // If the selected index is out of range, empty strings are sent for part user
                    // and artist, and the value is still submitted.
                    val partUser = item?.partUser ?: ""
                    val artist = item?.artist ?: ""
                    vm.onSubmit(
                        /* event = */
                        Triple(partUser, artist, value)
                    )
                }
            }

            // Types 26 and 27 share EntryViewHolder and differ only in the item type expected.
            26 -> {
                (target as EntryViewHolder).also { holder ->
                    val listener = holder.listener as (HeaderEntry) -> Unit
                    (holder.item as HeaderEntry?)?.also { item ->
                        listener(item)
                    }
                }
            }

            27 -> {
                (target as EntryViewHolder).also { holder ->
                    val listener = holder.listener as (ContentEntry) -> Unit
                    (holder.item as ContentEntry?)?.also { item ->
                        listener(item)
                    }
                }
            }

            13 -> {
                // The header adapter's callback must be a ProfileFragment.
                val fragment = (target as ProfileHeaderAdapter).callback as ProfileFragment
                (fragment.requireActivity() as BaseActivity).openSoundVideoList(
                    throwableConsumer = fragment.viewModel::showError,
                    viewVideo = fragment.viewModel::viewPlayableItem,
                    lockItem = fragment.viewModel::lockItem
                )
            }
*/
            16 -> {
                (target as WebViewActivity).finish()
            }

/* Left out: a kind that nothing in the tree builds (its callers build kinds 1 and 22; 12, 17, 26 and 27 come with other targets than these bodies cast to), naming classes the tree does not hold.
            12 -> {
                (target as PlayerViewModel).send(LoadFailed)
            }

*/
            0 -> {
                (target as CandidateAdapter).also { adapter ->
                    val callback = adapter.callback as SearchPick1stFragment
                    DialogHelper.create(
                        context = callback.requireContext(),
                        title = callback.getString(R.string.vote_done_title),
                        message = callback.getString(R.string.vote_done_content),
                        palette = PositivePalette,
                        positiveButtonLabel = R.string.ok
                    ).show()
                }
            }

/* Left out: a kind that nothing in the tree builds (its callers build kinds 1 and 22; 12, 17, 26 and 27 come with other targets than these bodies cast to), naming classes the tree does not hold.
            20 -> {
                (target as LoadingDialog).hideLoading()
            }

            10 -> {
                (target as FeedViewModel).dispatch(RefreshFailed)
            }

*/
            1 -> {
                ((target as PopularCreatorAdapter).callback as SearchPopularCreatorFragment).also { callback ->
                    DialogHelper.create(
                        context = callback.requireContext(),
                        title = callback.getString(R.string.ranking_criteria_title),
                        message = callback.getString(R.string.top_50_creators_message),
                        palette = PositivePalette,
                        positiveButtonLabel = R.string.ok
                    ).show()
                }
            }

            2 -> {
                (target as SensitiveSettingFragment)
                    .requireActivity()
                    .finish()
            }

/* Left out: a kind that nothing in the tree builds (its callers build kinds 1 and 22; 12, 17, 26 and 27 come with other targets than these bodies cast to), naming classes the tree does not hold.
            4 -> {
                ((target as SoundHeaderAdapter).callback as SoundVideoGridActivity).run {
                    // An invalid sound is logged and not opened. A valid one is tracked for
                    // analytics before its list opens.
                    if (viewModel.sound.isValid()) {
                        viewModel.run {
                            ViewBindingHelper.track(
                                AnalyticsRequest(
                                    (authRepo as ProfileRepository).getCachingProfileId(),
                                    sound.id
                                )
                            )
                        }
                        openSoundVideoList(
                            sound = viewModel.sound,
                            throwableConsumer = viewModel::showError,
                            viewVideo = viewModel::viewPlayableItem,
                            lockItem = viewModel::lockItem
                        )
                    } else {
                        CrashReporter.log(
                            "SoundInvalidIssue",
                            viewModel.sound.toString()
                        )
                    }
                }
            }

            21 -> {
                (target as androidx.lifecycle.r0_2).j(
                    /* value = */ view as ExportResult
                )
            }

            23 -> {
                (target as PickerItemViewHolder).also { holder ->
                    val listener = holder.listener as (View, EmojiItem) -> Unit
                    // The holder's binding must be EmojiItemBinding, and its emoji view is passed
                    // along with the item.
                    val emojiView = (holder.binding as EmojiItemBinding).tvEmoji
                    (holder.item as EmojiItem?)?.also {
                        listener.invoke(emojiView, it)
                    }
                }
            }

            15 -> {
                (target as SoundVideoGridViewModel).loadFailed = true
            }

            else -> {
                (target as SoundCategoryViewHolder).also { holder ->
                    val callback = holder.callback
                    val category = holder.item?.category
                    // Rows without a category do nothing.
                    if (category != null) {
                        (callback as SoundPickerFragment)
                            .run {
                                // Both fields are written before OpenCategory is dispatched.
                                viewModel.categoryOpened = true
                                viewModel.categoryId = category.id
                                viewModel.dispatch(
                                    /* intent = */
                                    OpenCategory(category.name, category.id)
                                )
                            }
                    }
                }
            }
*/
        }
        return Unit
    }
}
