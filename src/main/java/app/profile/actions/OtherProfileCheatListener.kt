/*
 * Packs many unrelated callbacks into one function object of arity one: caseIndex picks the
 * behaviour, and target and payload hold the two objects it works on, cast to whatever type that
 * case expects. invoke dispatches on caseIndex, sending click cases to onViewClick, dialog cases
 * to onDialogClick and completion cases to onCompletion, and runs the rest inline. The helpers
 * switch on the same caseIndex again, so a number must mean the same thing in invoke and in the
 * helper it reaches. A caseIndex paired with a target or payload of the wrong type fails with
 * ClassCastException only when the callback runs.
 */
package app.profile.actions

import app.gallery.ui.AlbumAdapter
import albums.AlbumHolder
import app.gallery.ui.AlbumItem
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.CoupleAlertBindingBase
import bindings.MusicPanelBinding
import bindings.NoticeViewBinding
import bindings.TextPanelBinding
import bindings.TimelineFragmentBinding
import callbacks.IndexedCallback
import camera.RecordAnimationEnded
import categories.Category
import categories.CategoryAdapter
import com.fenriro.sdk.export.data.ExportedVideo
import completion.Resumable
import descriptors.CallableMember
import descriptors.EnumEntryDescriptor
import descriptors.FunctionMember
import deserialized.DeserializedClass
import deserialized.LazyAnnotations
import dialogs.DialogActionListener
import app.editor.EditorMainViewModel
import effectpanel.CloseEffectPanel
import effecttimeline.UpdateEffectTimeline
import element.ViewTag
import enums.EnumEntries
import export.EditorExportFragment
import gridactions.GridShareCallback
import gridactions.GridViewModelAction
import gridheader.HashTagHeaderAdapter
import gridheader.HashTagHeaderHolder
import gridheader.SoundHeaderAdapter
import gridheader.SoundHeaderHolder
import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.Sound
import io.ixteto.core.data.model.isValid
import io.ixteto.data.model.UploadArgument
import io.ixteto.lib.element.EditorType
import io.ixteto.th.R
import io.ixteto.ui.v2.search.tab.pick.blocked.SearchPickBlockedActivity
import io.ixteto.ui.v2.search.tab.pick.tab.tab2nd.SearchPick2ndFragment
import io.ixteto.ui.v2.search.tab.pick.tab.tab3rd.SearchPick3rdFragment
import io.ixteto.ui.v2.search.tab.popularCreator.SearchPopularCreatorFragment
import io.ixteto.ui.v2.userregion.RegionSelectionFragment
import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity
import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity
import io.ixteto.ui.ve.camera.main.VECameraActivity
import io.ixteto.ui.ve.editor.effect.VEditorEffectActionView
import io.ixteto.ui.ve.editor.main.VEditorActivity
import io.ixteto.util.widget.NoticeView
import java.lang.ref.WeakReference
import javascope.JavaClassMemberScope
import kotlin.jvm.internal.Lambda
import listing.BindingHolder
import listing.ItemAdapter
import listing.ListItem
import music.MusicFragment
import musicevents.ResetMusicSelection
import names.Name
import app.contracts.PopularCreatorAdapter
import popularcreator.PopularCreatorHolder
import protos.EnumEntryProto
import scopes.ViewModelScopes
import app.helpers.LazyValues
import soundgrid.PlayPreview
import soundgrid.StopPreview
import sources.EmptySource
import storage.LazyValue
import suggestions.SuggestionAdapter
import suggestions.SuggestionHolder
import textpanel.TextPanelFragment
import thirdpick.ThirdPickAdapter
import thirdpick.ThirdPickHolder
import app.editor2.EditorViewModel
import app.editor2.SegmentSeekJob
import timeline.TimelineFragment
import timelineevents.SeekCommand
import timelineevents.SeekToClip
import timelineevents.SeekToCurrent
import timelineevents.SeekToEffect
import timelineevents.SeekToFrame
import timelineevents.SeekToSegment
import timelineevents.SeekToText
import timelineevents.SelectClip
import viewext.ExpandCollapseAnimation
import viewext.IntentInits

/**
 * Shared callback whose behaviour is selected by [caseIndex]; [target] and [payload]
 * are the objects captured by the selected callback.
 */
@Suppress("UNCHECKED_CAST")
class OtherProfileCheatListener(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The dialog argument is unused. Case 1 sends a ConfirmProfileAction with the payload
     * profile's id to the SearchPick2ndFragment's view model, and every other case (invoke routes
     * 4 here) applies the payload Pair to the region fragment.
     */
    fun onDialogClick(dialog: DialogInterface) {
        when (caseIndex) {
            1 -> {
                val fragment = target as SearchPick2ndFragment
                fragment.viewModel.onEvent(ConfirmProfileAction((payload as Profile).id))
            }
            else -> RegionSelectionFragment.applyRegion(target as RegionSelectionFragment, payload as Pair<*, *>)
        }
    }

    /**
     * Serves the cases invoke routes here (0, 2, 3, 5 to 9, 12, 13, 18, 22); only case 13 uses the
     * clicked view. Case 22 has no branch of its own and reaches the else branch, which toggles
     * the NoticeView.
     */
    fun onViewClick(view: View) {
        when (caseIndex) {
            // Nothing happens unless the holder's showBlocked is set; the blocked-list screen is
            // started from the fragment that is the adapter's listener, with IsFromWinnerKey set
            // to true.
            0 -> if ((target as PickWinnerHolder).showBlocked) {
                val fragment: Fragment = (payload as PickWinnerAdapter).listener as SearchPick2ndFragment
                val context = fragment.requireContext()
                val init = IntentInits.EMPTY
                val intent = Intent(context, SearchPickBlockedActivity::class.java)
                init.invoke(intent)
                intent.putExtra("IsFromWinnerKey", true)
                fragment.startActivityForResult(intent, -1, null)
            }
            2 -> {
                val listener = (target as ThirdPickAdapter).listener
                val profileId = (payload as ThirdPickHolder).profileId
                // A null profileId makes the click a no-op; otherwise the fragment that is the
                // adapter's listener opens that profile.
                if (profileId != null) {
                    val fragment = listener as SearchPick3rdFragment
                    com.bumptech.glide.NavigationHelpers.openProfile(fragment, profileId, null, null, 14)
                }
            }
            3 -> {
                val listener = (target as PopularCreatorAdapter).listener
                val profileId = (payload as PopularCreatorHolder).profileId
                // Same as case 2 but for the popular-creator list, passing the
                // SEARCH_POPULAR_CREATOR source string.
                if (profileId != null) {
                    val fragment = listener as SearchPopularCreatorFragment
                    com.bumptech.glide.NavigationHelpers.openProfile(fragment, profileId, null, "SEARCH_POPULAR_CREATOR", 10)
                }
            }
            5 -> (target as SuggestionAdapter).onClick((payload as SuggestionHolder).item)
            6 -> {
                val listener = (target as HashTagHeaderAdapter).listener
                val header = (payload as HashTagHeaderHolder).item
                // Nothing happens if the header item, its name or the view model's hashTag is
                // null.
                if (header != null) {
                    val hashtag = header.name
                    if (hashtag != null) {
                        val activity = listener as HashTagVideoGridActivity
                        val hashTag = activity.viewModel.hashTag
                        if (hashTag != null) {
                            // With no play value the tag is shared as hashTag using actions 0 and
                            // 1 and share callback 0; with a play value it is shared as challenge
                            // using actions 2 and 3 and share callback 1.
                            if (hashTag.play == null) {
                                val firstAction = GridViewModelAction(activity.viewModel, 0)
                                val secondAction = GridViewModelAction(activity.viewModel, 1)
                                LazyValues.showShareSheet(
                                    activity, null, hashtag, "hashTag",
                                    GridShareCallback(activity.viewModel, 0), firstAction, secondAction, 9
                                )
                            } else {
                                val firstAction = GridViewModelAction(activity.viewModel, 2)
                                val secondAction = GridViewModelAction(activity.viewModel, 3)
                                LazyValues.showShareSheet(
                                    activity, null, hashtag, "challenge",
                                    GridShareCallback(activity.viewModel, 1), firstAction, secondAction, 9
                                )
                            }
                        }
                    }
                }
            }
            7 -> {
                // Here target is the holder and payload the adapter, the reverse of the
                // neighbouring cases.
                val header = (target as SoundHeaderHolder).item
                if (header != null) {
                    val adapter = payload as SoundHeaderAdapter
                    // Toggles the preview: a playing header sends StopPreview, any other sends
                    // PlayPreview; a holder with no item is ignored.
                    if (header.isPlaying) {
                        (adapter.listener as SoundVideoGridActivity).viewModel.onAction(StopPreview)
                    } else {
                        (adapter.listener as SoundVideoGridActivity).viewModel.onAction(PlayPreview)
                    }
                }
            }
            // Ignores the view and passes the payload string to the stored one-argument function.
            8 -> (target as Function1<String, *>).invoke(payload as String)
            9 -> {
                // Forwards the holder's item to the adapter's onItemClick, skipping holders with
                // no item bound.
                val onItemClick = (target as ItemAdapter).onItemClick
                val item = (payload as BindingHolder).item as ListItem?
                if (item != null) {
                    onItemClick(item)
                }
            }
            12 -> {
                val adapter = target as CategoryAdapter
                val recyclerRef = adapter.recyclerRef
                if (recyclerRef != null) {
                    // The RecyclerView is reached through a weak reference; if the adapter holds
                    // no reference or the view has been collected, the click is dropped and
                    // onCategoryClick never runs.
                    val recyclerView = (recyclerRef.b as WeakReference<*>).get() as RecyclerView?
                    if (recyclerView != null) {
                        val holder = payload as BindingHolder
                        recyclerView.v0(holder.j())
                        val category = holder.item as Category?
                        if (category != null) {
                            adapter.onCategoryClick(category)
                        }
                    }
                }
            }
            13 -> {
                // Haptic feedback is attempted only on API level 30 or newer; the rest of the case
                // runs on every version.
                if (Build.VERSION.SDK_INT >= 30) {
                    com.bumptech.glide.ViewHelpers.performHapticFeedback(view, 13)
                }
                val activity = target as VEditorActivity
                // Clears the activity's panel flag before telling the effect view model to close,
                // then hands the timeline the action view's timelineDuration.
                activity.isEffectPanelOpen = false
                activity.effectViewModel.onEvent(CloseEffectPanel)
                activity.timelineViewModel.onEvent(
                    UpdateEffectTimeline((payload as VEditorEffectActionView).timelineDuration)
                )
            }
            18 -> {
                val onAlbumClick = (target as AlbumAdapter).onAlbumClick
                val item = (payload as AlbumHolder).item as AlbumItem?
                if (item != null) {
                    val album = item.album
                    if (album != null) {
                        onAlbumClick(album)
                    }
                }
            }
            else -> {
                val noticeView = target as NoticeView
                // Clicks on a non-expandable notice do nothing. The branch follows the content's
                // current visibility: visible content is collapsed, anything else is expanded.
                if (noticeView.isExpandable) {
                    val binding = payload as NoticeViewBinding
                    val rotation = binding.buttonExpand.rotation
                    val content = binding.noticeContent
                    val visibility = content.visibility
                    val buttonExpand = binding.buttonExpand
                    val collapsed: Boolean?
                    if (visibility == View.VISIBLE) {
                        val measuredHeight = content.measuredHeight
                        val animation = ExpandCollapseAnimation(content, null, measuredHeight, 0)
                        // Duration is the height in dp used as milliseconds, e.g. 300 px at
                        // density 3.0 gives 100 ms; toLong truncates any fraction.
                        val duration = (measuredHeight / content.resources.displayMetrics.density).toLong()
                        animation.duration = duration
                        content.startAnimation(animation)
                        // rotate is asked to go from the current rotation to 180 degrees more, so
                        // each toggle adds a half turn, e.g. 0 to 180, then 180 to 360, over the
                        // same duration.
                        com.bumptech.glide.ViewHelpers.rotate(buttonExpand, rotation, 180 + rotation, duration)
                        collapsed = noticeView.collapsedState
                    } else {
                        val parent = content.parent
                        // The full height is taken from a fresh measure at the parent's exact
                        // width with unbounded height; the parent must be a View or the cast
                        // fails.
                        content.measure(
                            View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        val measuredHeight = content.measuredHeight
                        // Height is set to 0 and visibility to VISIBLE before the animation
                        // starts, so the content begins at zero height.
                        content.layoutParams.height = 0
                        content.visibility = View.VISIBLE
                        val animation = ExpandCollapseAnimation(content, null, measuredHeight, 1)
                        val duration = (measuredHeight / content.resources.displayMetrics.density).toLong()
                        animation.duration = duration
                        content.startAnimation(animation)
                        com.bumptech.glide.ViewHelpers.rotate(buttonExpand, rotation, 180 + rotation, duration)
                        collapsed = false
                    }
                    // The binding receives false after expanding and the view's collapsedState,
                    // which may be null, after collapsing.
                    binding.setIsCollapsed(collapsed)
                }
            }
        }
    }

    /**
     * Case 14 treats a non-null cause as failure and passes it to the editor view model's
     * handleError, and on null runs the optional payload function, skipping it if absent; case 16
     * ignores cause and seeks; any other case resumes the target with payload whatever cause is.
     */
    fun onCompletion(cause: Throwable?) {
        when (caseIndex) {
            14 -> if (cause != null) {
                (target as EditorMainViewModel).handleError(cause)
            } else {
                (payload as Function0<*>?)?.invoke()
            }
            16 -> {
                val command = target as SeekCommand
                // Every command type except SeekToSegment seeks directly; SeekToCurrent seeks
                // again to currentPosition() converted with toInt.
                when (command) {
                    is SeekToCurrent -> {
                        val viewModel = payload as EditorViewModel
                        viewModel.seekTo(viewModel.currentPosition().toInt())
                    }
                    is SeekToFrame -> (payload as EditorViewModel).seekTo(command.position)
                    is SeekToClip -> (payload as EditorViewModel).seekTo(command.position)
                    is SeekToSegment -> {
                        val viewModel = payload as EditorViewModel
                        val position = command.position
                        // Segment seeks are handed to ViewModelScopes.launch as a SegmentSeekJob
                        // instead of calling seekTo here.
                        ViewModelScopes.launch(viewModel, SegmentSeekJob(viewModel, position, null))
                    }
                    is SeekToEffect -> (payload as EditorViewModel).seekTo(command.position)
                    is SeekToText -> (payload as EditorViewModel).seekTo(command.position)
                }
            }
            else -> (target as Resumable).resume(payload)
        }
    }

    /**
     * Every case from 0 to 24 has a branch; any other number falls to onCompletion and from there
     * to Resumable.resume. All cases return Unit except 23 and 24, which return a function list or
     * an enum entry descriptor or null.
     */
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            0 -> onViewClick(p as View)
            1 -> onDialogClick(p as DialogInterface)
            2 -> onViewClick(p as View)
            3 -> onViewClick(p as View)
            4 -> onDialogClick(p as DialogInterface)
            5 -> onViewClick(p as View)
            6 -> onViewClick(p as View)
            7 -> onViewClick(p as View)
            8 -> onViewClick(p as View)
            9 -> onViewClick(p as View)
            10 -> {
                val lottie = (target as CoupleAlertBindingBase).lottieStartRecord
                com.bumptech.glide.ViewHelpers.invisible(lottie)
                val activity = payload as VECameraActivity
                activity.viewModel.onEvent(RecordAnimationEnded)
            }
            11 -> {
                // Builds the upload argument and stores it in the given intent under
                // UploadArgumentKey; the path comes from the first exported video, so an empty
                // payload list throws NoSuchElementException.
                val intent = p as Intent
                val fragment = target as EditorExportFragment
                val editorViewModel = fragment.editorViewModel
                val videoPath = (payload as List<ExportedVideo>).first().sourceUri.toString()
                val withOriginalAudio = fragment.cameraViewModel.isAudioRecorded
                val camera = fragment.args.analyticCamera
                val mode = fragment.args.mode
                val hashtag = fragment.args.hashtag
                val challenge = fragment.args.challenge
                val host = fragment.W0()
                // Element views are read only when the host is a VEditorActivity with an
                // elementManager; any exception while reading them is swallowed by runCatching and
                // treated like no views.
                val activity = if (host is VEditorActivity) host else null
                val views = if (activity != null) {
                    runCatching { activity.elementManager?.let { it.layer.views as List<*> } }.getOrNull()
                } else {
                    null
                }
                // A valid selected sound with volume above 0 wins; otherwise, if audio was
                // recorded and the original volume is above 0, a Sound with id 0 and type USER is
                // sent; otherwise no sound. E.g. soundVolume 0, recorded audio and originalVolume
                // 0.5 give the USER sound.
                val sound: Sound? = if (editorViewModel.soundVolume.value > 0f &&
                    editorViewModel.selectedSound.value.isValid()
                ) {
                    editorViewModel.selectedSound.value
                } else if (!withOriginalAudio || !(editorViewModel.originalVolume.value > 0f)) {
                    null
                } else {
                    Sound(id = 0, type = "USER")
                }
                val duration = editorViewModel.videoDuration().toInt()
                val analyticEditor = editorViewModel.analyticEditor
                val appliedEffects = editorViewModel.appliedEffects
                // An empty effect list becomes null; otherwise the effects are joined with the
                // default comma-and-space separator, e.g. a and b give a, b.
                val effects = if (appliedEffects.isEmpty()) null else appliedEffects.joinToString()
                // A selectedCategoryId of -1 gives no filter name, and an id matching no loaded
                // category also gives null.
                val categoryName = if (editorViewModel.selectedCategoryId != "-1") {
                    editorViewModel.categories.value
                        .firstOrNull { it.id == editorViewModel.selectedCategoryId }
                        ?.name
                } else {
                    null
                }
                // True when any added element other than text is on the canvas.
                val hasNonTextElement = if (views != null) {
                    (views as List<View>).any { it.tag is ViewTag && (it.tag as ViewTag).type != EditorType.TEXT }
                } else {
                    null
                }
                // No views (a host that is not the editor, no elementManager or a read failure)
                // count as no sticker.
                val hasSticker = hasNonTextElement ?: false
                val ratio = editorViewModel.canvasRatio.toString()
                val firstVideo = editorViewModel.videoInfos().firstOrNull()
                // Overrides the editor analytics with this export's values; text is always false
                // here and speed falls back to 1.0 when there is no video info.
                val editor = analyticEditor.copy(
                    effect = effects,
                    sticker = hasSticker,
                    filter = categoryName,
                    ratio = ratio,
                    text = false,
                    speed = firstVideo?.speed ?: 1.0f,
                )
                intent.putExtra(
                    "UploadArgumentKey",
                    UploadArgument(videoPath, sound, duration, mode, camera, editor, hashtag, challenge)
                )
            }
            12 -> onViewClick(p as View)
            13 -> onViewClick(p as View)
            14 -> onCompletion(p as Throwable?)
            15 -> {
                val index = p as Int
                // SelectClip is sent only while isDragging() is true, but selectedClip is updated
                // for every index received.
                if ((target as TimelineFragmentBinding).timelineView.isDragging()) {
                    (payload as TimelineFragment).viewModel.onEvent(SelectClip(index))
                }
                (payload as TimelineFragment).viewModel.selectedClip = index
            }
            16 -> onCompletion(p as Throwable?)
            17 -> {
                // The fragment's binding must be non-null or the !! throws; isAtStart is true only
                // when the payload's motion layout is in its start state.
                val binding = (target as TextPanelFragment).binding
                (binding!! as TextPanelBinding).setIsAtStart(
                    (payload as TextPanelBinding).motionLayout.currentState == R.id.start
                )
            }
            18 -> onViewClick(p as View)
            19 -> {
                val binding = target as MusicPanelBinding
                binding.setSelectedIndex(0)
                binding.setIsSelected(false)
                (payload as MusicFragment).viewModel.onEvent(ResetMusicSelection)
            }
            // Ignores p and passes the captured payload dialog to the listener.
            20 -> (target as DialogActionListener).onAction(payload as DialogInterface)
            21 -> {
                (target as androidx.appcompat.app.AppCompatDialog).dismiss()
                (payload as Function0<*>).invoke()
            }
            22 -> onViewClick(p as View)
            23 -> {
                val accessorName = p as Name
                val function: CallableMember = target as FunctionMember
                // A function whose own name equals the requested name is returned alone; otherwise
                // supertype functions come first, followed by the scope's declared functions of
                // that name.
                return if (function.name == accessorName) {
                    listOf(function)
                } else {
                    val scope = payload as JavaClassMemberScope
                    val declared = scope.declaredFunctions(accessorName)
                    scope.supertypeFunctions(accessorName) + declared
                }
            }
            24 -> {
                val name = p as Name
                val entries = target as EnumEntries
                // A name missing from the protos map yields null; otherwise a new enum entry
                // descriptor owned by the payload class is built, with annotations from
                // LazyAnnotations wrapping IndexedCallback case 25.
                val proto = (entries.protos as Map<*, *>)[name] as EnumEntryProto?
                return if (proto != null) {
                    val owner = payload as DeserializedClass
                    EnumEntryDescriptor.create(
                        owner.context.components.storageManager,
                        owner,
                        name,
                        entries.memberNames as LazyValue,
                        LazyAnnotations(owner.context.components.storageManager, IndexedCallback(25, owner, proto)),
                        EmptySource.INSTANCE
                    )
                } else {
                    null
                }
            }
            else -> onCompletion(p as Throwable?)
        }
        return Unit
    }
}
