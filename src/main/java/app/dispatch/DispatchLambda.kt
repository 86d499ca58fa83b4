package app.dispatch

/* Left out: the imports of the library cases below (kotlin-reflect's descriptor lambdas, stdlib internals).
import builtins.BuiltIns
import builtins.PrimitiveType
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.MemberKind
import descriptors.ModuleDescriptor
import hashcontext.HashOwner
import hashing.Hash
import java.util.ArrayList
import lookup.NoLookupLocation
import members.PropertyOwner
import names.Name
import platform.ClassMapping
import refinement.KotlinTypeRefiner
import resolve.DescriptorUtils
import scopes.HierarchicalScope
import smartcollections.ItemSet
import special.SpecialMembers
import types.KotlinType
import types.RefinableType
*/
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import app.ui.holder.AccessItemViewHolder
import app.calendar.ClickCalendarData
/* Left out with cases 0, 6, 7 and 9 below.
import com.google.android.material.button.MaterialButton
import app.dialog.DialogButton
import dialogconfig.DialogCallback
import dialogconfig.DialogConfig
import dialogconfig.ViewParamProvider
import dialogholder.DialogHolder
import extensions.HashExtensions
*/
import app.upload2.HashTagViewHolder
import io.ixteto.core.data.model.feed.SoundEntity
import io.ixteto.data.model.AnalyticUpload
import io.ixteto.ui.ve.upload.thumbnail.model.UploadAccessType
/* Left out with case 7 below.
import io.ixteto.util.customview.chat.ChatBlockingMeView
*/
import java.util.Calendar
import app.events2.ProfileSearchViewHolder
import app.events2.ProfileTagViewHolder
/* Left out with case 6 below.
import selection.dialog.SelectionDialogParam
import selection.dialog.SelectionDialogView
*/
import upload.progress.UploadProgressDialog
import com.google.android.gms.tasks.CancellationTokenSource
import q9.CoroutineLauncher
import kotlin.jvm.internal.Lambda
import musicdetail.ExportStateObserver
import musicdetail.MusicDetailViewModel

/** Single-argument lambda whose body is chosen by [caseId]; [target] is the captured value. */
class DispatchLambda(
        val target: Any?,
        val caseId: Int,
        ) : Lambda<Any?>(1), (Any?) -> Any? {

    /* Left out: the helpers of the library cases (kotlin-reflect's descriptor lambdas).
    fun resolveType(module: ModuleDescriptor): KotlinType {
        return when (caseId) {
            14 -> module.builtIns.getArrayType((target as BuiltIns).stringType)
            18 -> module.builtIns.getPrimitiveArrayKotlinType(target as PrimitiveType)
            else -> target as KotlinType
        }
    }

    fun isMappedType(descriptor: CallableMemberDescriptor): Boolean {
        return when (caseId) {
            13 -> {
                if (descriptor.kind == MemberKind.DECLARATION) {
                    val owner = descriptor.containingDeclaration as ClassDescriptor
                    ClassMapping.mutableClasses.containsKey(DescriptorUtils.getFqName(owner))
                } else {
                    false
                }
            }
            else -> SpecialMembers.signatures.containsKey(com.bumptech.glide.e_2.k(target as PropertyOwner))
        }
    }
    */

    fun putExtrasForIntent(intent: Intent) {
        when (caseId) {
            5 -> {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("UPLOAD_FEED_KEY", true)
                val dialog = target as UploadProgressDialog
                val viewModel = dialog.uploadViewModel
                val argument = viewModel.uploadArgument
                var upload: AnalyticUpload? = null
                if (argument != null) {
                    val analyticCamera = argument.analyticCamera
                    val analyticEditor = argument.analyticEditor
                    val hashTags = viewModel.hashTagNames.value?.joinToString()
                    val allowSave = viewModel.allowSave
                    var taggedIds: String? = null
                    val taggedProfiles = viewModel.taggedProfiles
                    if (taggedProfiles.value.isNotEmpty()) {
                        taggedIds = taggedProfiles.value.map { it.id }.joinToString()
                    }
                    val accessTypeValue = viewModel.accessTypeSelector.selected.value.analyticValue
                    val allowComments: Boolean = viewModel.allowComments.value
                    val allowDuet: Boolean = viewModel.allowDuet.value
                    val videoRunningTime = argument.videoRunningTime
                    val analyticType = argument.analyticType
                    val hashTag = argument.hashTag
                    val uploadTrackingCode = argument.uploadTrackingCode
                    upload = AnalyticUpload(
                            analyticCamera,
                            analyticEditor,
                            hashTags,
                            allowSave,
                            taggedIds,
                            accessTypeValue,
                            allowComments,
                            allowDuet,
                            videoRunningTime,
                            analyticType,
                            hashTag,
                            uploadTrackingCode,
                    )
                }
                intent.putExtra("ANALYTIC_UPLOAD_KEY", upload)
                intent.putExtra(
                        "IS_PRIVATE_FEED_KEY",
                        dialog.uploadViewModel.accessType.value == UploadAccessType.PRIVATE,
                )
            }
            else -> {
                val entity = target as SoundEntity
                intent.putExtra("SOUND_ID", entity.id)
                intent.putExtra("SOUND_TYPE", entity.type)
                intent.putExtra("SOUND_TITLE", entity.title)
                intent.putExtra("SOUND_ARTIST", entity.artist)
            }
        }
    }

    fun onViewClick(view: View) {
        when (caseId) {
            /* Left out: case 0, other screens' clicks (the options sheet, the chat's blocking-me view, the
               message and selection dialogs' buttons) on classes and members no file holds (OptionsSheet,
               dialogholder, dialogconfig, ChatBlockingMeView.actionListener, DialogButton.clickListener).
            0 -> (target as OptionsSheet).onActionClick()
            */
            3 -> {
                val holder = target as ProfileSearchViewHolder
                val callback = holder.clickListener
                val item = holder.profile
                if (item != null) {
                    callback.invoke(item)
                }
            }
            4 -> {
                val holder = target as HashTagViewHolder
                val callback = holder.clickListener
                val tag = holder.hashTag
                if (tag != null) {
                    callback.invoke(tag)
                }
            }
            /* Left out: case 7, the chat's blocking-me view's click, on a member no file holds
               (ChatBlockingMeView.actionListener).
            7 -> {
                val callback = (target as ChatBlockingMeView).actionListener
                if (callback != null) {
                    callback.invoke()
                }
            }
            */
            8 -> {
                val cell = target as AccessItemViewHolder
                val day = cell.item
                if (day != null) {
                    val holder = cell.listener
                    if (holder != null) {
                        if (!day.dimmed) {
                            val fragment = holder.viewModel
                            val calendarDialog = fragment.selection
                            if (calendarDialog != null) {
                                val calendar = fragment.viewModel.calendar
                                val selected = calendar.clone() as Calendar
                                selected.set(Calendar.DAY_OF_MONTH, day.count)
                                val activity = calendarDialog.walletHolder.activity
                                if (activity.viewModel.isSelectingStart) {
                                    val walletViewModel = activity.viewModel
                                    walletViewModel.startDate = selected
                                } else {
                                    val walletViewModel = activity.viewModel
                                    // End of the chosen day: next midnight minus one second
                                    selected.add(Calendar.DAY_OF_MONTH, 1)
                                    selected.add(Calendar.SECOND, -1)
                                    walletViewModel.endDate = selected
                                }
                                calendarDialog.dialog.dismiss()
                            }
                            fragment.viewModel.sendIntent(ClickCalendarData(day))
                        }
                    }
                }
            }
            /* Left out: the else (9), a dialog's button, on a member no file holds (DialogButton.clickListener).
            else -> {
                val callback = (target as DialogButton).clickListener
                if (callback != null) {
                    callback.invoke()
                }
            }
            */
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            /* Left out: case 0, other screens' clicks (the options sheet, the chat's blocking-me view, the
               message and selection dialogs' buttons) on classes and members no file holds (OptionsSheet,
               dialogholder, dialogconfig, ChatBlockingMeView.actionListener, DialogButton.clickListener).
            0 -> {
                onViewClick(p1 as View)
                Unit
            }
            */
            1 -> {
                val e = p1 as Throwable
                val vm = target as MusicDetailViewModel
                CoroutineLauncher.launch(vm, ExportStateObserver(vm, null))
                Unit
            }
            2 -> {
                p1 as AppCompatImageButton
                val holder = target as ProfileTagViewHolder
                val callback = holder.removeTagListener
                val item = holder.profile
                if (item != null) {
                    callback.invoke(item)
                }
                Unit
            }
            3 -> {
                onViewClick(p1 as View)
                Unit
            }
            4 -> {
                onViewClick(p1 as View)
                Unit
            }
            5 -> {
                putExtrasForIntent(p1 as Intent)
                Unit
            }
            /* Left out: cases 6 and 7, other screens' clicks (the message and selection dialogs' buttons, the chat's
               blocking-me view) on classes and members no file holds (dialogholder, dialogconfig,
               ChatBlockingMeView.actionListener).
            6 -> {
                p1 as MaterialButton
                val holder = target as DialogHolder
                val param = holder.param
                if (param != null) {
                    val base = holder.base
                    if (base != null) {
                        val callback = base as DialogCallback
                        val id = param.id
                        val cancelDialog = callback.dialog
                        val provider = callback.viewParam
                        if (callback.mode == 0) {
                            val action = ((provider as ViewParamProvider).viewParam as DialogConfig?)
                                    ?.items
                                    ?.firstOrNull { it.id == id }
                                    ?.action
                            if (action != null) {
                                cancelDialog.dismiss()
                                action.invoke()
                            }
                        } else {
                            val selectionView = provider as SelectionDialogView
                            val action =
                                    (selectionView.viewParam as SelectionDialogParam?)
                                            ?.items
                                            ?.firstOrNull { it.id == id }
                                            ?.action
                            if (action != null) {
                                cancelDialog.dismiss()
                                action.invoke()
                            }

                            val options = (selectionView.viewParam as SelectionDialogParam?)?.options
                            if (options != null) {
                                val iterator = options.iterator()
                                // Any element here cannot be handled and ends in an exception
                                if (iterator.hasNext()) {
                                    HashExtensions.requireType(iterator.next())
                                    throw NullPointerException()
                                }
                            }
                        }
                    }
                }
                Unit
            }
            7 -> {
                onViewClick(p1 as View)
                Unit
            }
            */
            8 -> {
                onViewClick(p1 as View)
                Unit
            }
            /* Left out: case 9, a dialog's button, on a member no file holds (DialogButton.clickListener).
            9 -> {
                onViewClick(p1 as View)
                Unit
            }
            */
            10 -> {
                putExtrasForIntent(p1 as Intent)
                Unit
            }
            /* Left out: cases 11-24, library internals (kotlin-reflect's descriptor lambdas, stdlib collection and
               text helpers) that R8 merged into the group.
            11 -> if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()
            12 -> {
                (target as ArrayList<String>).add(p1 as String)
                Unit
            }
            13 -> isMappedType(p1 as CallableMemberDescriptor)
            14 -> resolveType(p1 as ModuleDescriptor)
            15 -> isMappedType(p1 as CallableMemberDescriptor)
            16 -> (p1 as HierarchicalScope).lookup(target as Name, NoLookupLocation.WHEN_GET_SUPER_MEMBERS)
            17 -> {
                (target as ItemSet).add(p1)
                Unit
            }
            18 -> resolveType(p1 as ModuleDescriptor)
            19 -> resolveType(p1 as ModuleDescriptor)
            20 -> com.bumptech.glide.e_2.F0(p1 as Hash, (target as HashOwner).config.mode)
            21 -> (target as RefinableType).refine(p1 as KotlinTypeRefiner).createType()
            22 -> {
                val indexed = p1 as IndexedValue<*>
                (target as (Int, Any?) -> Boolean).invoke(indexed.index, indexed.value)
            }
            23 -> (target as kotlin.text.g_2).g((p1 as Number).toInt())
            24 -> (target as CharSequence).substring(p1 as IntRange)
            */
            else -> {
                val e = p1 as Throwable
                (target as CancellationTokenSource).cancel()
                Unit
            }
        }
    }
}
