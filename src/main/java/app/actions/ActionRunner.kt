package app.actions

import android.content.Intent
/* Left out: import of the library case below.
import androidx.databinding.ViewDataBinding.IncludedLayouts
*/
import androidx.fragment.app.FragmentActivity
/* Left out: import of the library cases below.
import annotations.Annotations
*/
/* Left out: imports of the case below that nothing in the tree builds.
import app.avatar.BlurAvatarDialog
import app.binding.ProfileInfoBinding
*/
import app.chat.action.SendTextMessage as TextMessage
import app.dialog.confirm.ConfirmDialogView
import app.dialog.confirm.DialogParam
import ts.DialogAction as ScreenDialog
import app.display.DisplayUtils
import app.search.CydavikConfirmDialog
/* Left out: imports of the case below that nothing in the tree builds.
import app.editor.events.Event
import app.editor2.EditorSheet
*/
import app.editor.events.RotateSegment as PlayAction
import app.editor2.TrimmingDialog
import app.feed.action.RequestFollowProfile
import app.feed.ui.FeedEntityLambda
import app.feed.ui.OtherProfileListener
import app.feed2.FeedFragment
import editor.action.AnalyticRotateSegment
/* Left out: import of the case below that nothing in the tree builds.
import app.profile.actions.ItemClickListener
*/
import app.profile.ProfileLambda
import selection.dialog.SelectionDialogParam
import selection.dialog.SelectionDialogView
import selection.dialog.SelectionItem
import app.errors.AppError
import app.shimmer.OtherProfileShimmerItem
import q9.showSnackbar
import app.util.ActivityUtils
/* Left out: imports of the library cases below.
import declarations.ClassDeclaration
import descriptors.LazyClassDescriptor
import deserialization.DeserializedClass
*/
import io.ixteto.core.data.model.Candidate
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.core.data.model.feed.ProfileEntity
import io.ixteto.th.R
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
/* Left out: import of the case below that nothing in the tree builds.
import io.ixteto.ui.v2.editprofile.main.EditProfileMainActivity
*/
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment
import io.ixteto.ui.v2.settings.faq.SettingFAQActivity
import io.ixteto.ui.v2.violation.ViolationActivity
import io.ixteto.ui.ve.view.TrimmingToolsView
import io.ixteto.util.customview.chat.ChatInputView
/* Left out: imports of the library cases below.
import javaresolve.Ref
import javaresolve.ResolverCaches
import kinds.Gate
import kinds.Source
import kinds.TypeItem
import kinds.Wrap
*/
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
/* Left out: imports of the library cases below.
import protos.Visitor
import qualifiers.Type
import refinement.Value
import registry.Cache
import render.Render
import resolution.Holder
import resolve.TypeResolver
import resolve.Wrapper
import org.koin.core.scope.Scope
import typesystem.Box
import typesystem.Provider
import typesystem.TypeDefaults
*/
import app.viewmodel.dispatch

class ActionRunner(
    val caseId: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Dispatch on caseId. Cases that only cause side effects go through runAction and return Unit;
     * the rest return a computed value. Any id not listed here also falls through to runAction.
     */
    override fun invoke(): Any? = when (caseId) {
        in 0..4, in 7..9, in 14..16, 19 -> runAction()
        17 -> (first as SelectionDialogView).context.getString((second as SelectionItem).textRes)
        18 -> (first as SelectionDialogView).context.getString((second as SelectionDialogParam).cancelTextRes)
        /* Left out: cases 20-28 are kotlin-reflect internals (annotation rendering, lazy Java class descriptors, type refinement) that R8 merged into this lambda group; kotlin-reflect keeps them internal, and nothing in the app runs them.
        20 -> run {
            val c = first as Class<*>
            val m = second as Map<*, *>
            buildString {
                append('@')
                append(c.canonicalName)
                // Entries are written comma-separated inside parentheses after the class name, so
                // an empty map still produces "()".
                m.entries.joinTo(this, ", ", "(", ")", transform = Render.instance)
            }
        }
        21 -> {
            val descriptor = first as LazyClassDescriptor
            // The resolver cache is always EMPTY here. The other context components are copied one
            // by one into a new Wrapper.
            val javaResolverCache = ResolverCaches.EMPTY
            val additionalSupertype = second as ClassDeclaration
            val context = descriptor.context
            val components = context.components as Wrapper
            val copiedComponents = Wrapper(
                components.storage,
                components.finder,
                components.classFinder,
                components.descriptorResolver,
                components.signaturePropagator,
                components.errorReporter,
                components.initializerEvaluator,
                components.conversionResolver,
                components.sourceFactory,
                components.moduleResolver,
                components.partProvider,
                components.loopChecker,
                components.lookupTracker,
                components.module,
                components.reflectionTypes,
                components.qualifierResolver,
                components.signatureEnhancement,
                components.classesTracker,
                components.settings,
                components.typeChecker,
                components.enhancementState,
                components.javaModuleResolver
            )
            // The new context reuses the original type resolver and lazy qualifiers, so only the
            // components object is a fresh instance.
            val newContext = Holder(
                copiedComponents,
                context.typeResolver as TypeResolver?,
                context.lazyQualifiers as Lazy<*>?
            )
            val containingDeclaration = descriptor.containingDeclaration
            // The new descriptor keeps the original containing declaration and Java class and adds
            // second as an extra supertype.
            LazyClassDescriptor(newContext, containingDeclaration, descriptor.jClass, additionalSupertype)
        }
        23 -> (first as Holder).module.builtIns.getBuiltInByFqName((second as Ref).fqName).defaultType
        24 -> run {
            val holder = first as Holder
            val components = holder.components as Wrapper
            val additionalAnnotations = second as Annotations
            // Combines the holder's default qualifiers with the extra annotations. The holder's
            // own defaults are left as they are.
            components.qualifierResolver.mergeQualifiers(holder.defaultQualifiers.value as Type, additionalAnnotations)
        }
        25 -> run {
            val descriptor = first as DeserializedClass
            (descriptor.context.components.annotationLoader.loadClassAnnotations(
                descriptor.protoContainer,
                second as Visitor
            ) as Iterable<*>).toList()
        }
        26 -> run {
            first as Gate
            val types = (second as Source).types() as Iterable<*>
            val defaults = TypeDefaults.instance
            // The receiver of the mapping below is always null here, so this throws.
            Intrinsics.checkNotNullParameter(null, "<this>")
            types.map { throw NullPointerException() }
        }
        27 -> (first as Provider).transform((second as Wrap).compute.invoke() as Value)
        28 -> {
            // A null item list is treated as empty and maps to an empty result instead of failing.
            val value = (first as Box).items.value as List<*>?
            val provider = second as Provider
            (value ?: emptyList<Any?>()).map { (it as TypeItem).refineWith(provider) }
        }
        */
        else -> runAction()
    }

    fun runAction() {
        val argument = second
        val receiver = first
        when (caseId) {
            0 -> {
                // The task is finished only when the session says so; otherwise the activity stays
                // open.
                if (ActivityUtils.shouldFinishTask(receiver as AppError)) {
                    (argument as AuthHost).finishAndRemoveTask()
                }
            }
            1 -> {
                val listener = receiver as OtherProfileListener
                val applyExtras = ProfileLambda(
                    argument as String?,
                    2
                )
                val hasActivity = listener.hasActivity()
                // An attached activity is preferred as the Intent context, falling back to the
                // fragment's context. Both are asserted non-null.
                val context = if (hasActivity) {
                    listener.activity()!!
                } else listener.fragment().context!!

                val cateIntent = Intent(context, SettingFAQActivity::class.java)
                applyExtras.invoke(cateIntent)
                // Clears any activities above an existing FAQ screen so it is brought to the top.
                cateIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Request code -1 is passed; which starter is used depends on whether an activity
                // is attached.
                if (hasActivity) ActivityUtils.startForResult(listener.activity(), cateIntent, -1)
                else OtherProfileShimmerItem.startForResult(listener.fragment(), cateIntent, -1)
            }
            2 -> {
                val listener = receiver as OtherProfileListener
                val applyEntity = FeedEntityLambda(
                    argument as FeedEntity,
                    0
                )
                val hasActivity = listener.hasActivity()
                val context = if (hasActivity) {
                    listener.activity()!!
                } else listener.fragment().context!!
                // The violation screen is opened with request code 3699 through either the
                // activity or the fragment, matching the check above.
                val intent = Intent(context, ViolationActivity::class.java)
                applyEntity.invoke(intent)
                if (hasActivity) ActivityUtils.startForResult(listener.activity(), intent, 3699)
                else OtherProfileShimmerItem.startForResult(listener.fragment(), intent, 3699)
            }
            3 -> {
                if (ActivityUtils.shouldFinishTask(receiver as AppError)) {
                    (argument as MainActivity).finishAndRemoveTask()
                }
            }
            4 -> {
                (receiver as ChatDetailActivity).viewModel.dispatch(TextMessage((argument as ChatInputView).text))
            }
            /* Left out: case 7, the edit screen's avatar preview. Its one first-commit caller, EditProfileMainActivity's imgAvatar.doOnReady(AvatarViewListener(7, activity, binding)), hands it to ext.doOnReady, which no file holds (the tree made that call the avatar's first load, while the same view's click opens the avatar options), so when the preview runs is not known; it names members its screen lacks (getAvatarUrl on the edit view model, onAvatarPreview, the dialog's placeholder).
            7 -> {
                val activity = receiver as EditProfileMainActivity
                // Nothing happens when the avatar URL is null or blank, so no empty preview dialog
                // is ever shown.
                if (!activity.getViewModel().getAvatarUrl().isNullOrBlank()) {
                    val avatarProfileImage =
                        (argument as ProfileInfoBinding).imgAvatar.drawable
                    activity.onAvatarPreview(activity.getViewModel().getAvatarUrl())
                    val avatarUrl = activity.getViewModel().getAvatarUrl()
                    val dialog = BlurAvatarDialog()
                    dialog.placeholder = avatarProfileImage
                    dialog.avatarUrl = avatarUrl
                    dialog.show(
                        activity.supportFragmentManager,
                        "PreviewAvatarDialog"
                    )
                }
            }
            */
            8 -> {
                val fragment = receiver as FeedFragment<*>
                val entity = argument as ProfileEntity
                fragment.viewModel.dispatch(RequestFollowProfile(entity.id, entity.isPublic))
                val nickname = entity.nickname
                val language = fragment.viewModel.appViewModel.settingLocalRepo.cachingLanguage
                // Nicknames longer than 22 characters are cut and given an ellipsis only for "ko"
                // and "hi". A 30-character name becomes its first 22 characters plus "…" (23 in
                // total).
                val demiNick = if (nickname.length > 22 && (language == "ko" || language == "hi")) {
                    nickname.substring(0 until 22) + "\u2026"
                } else {
                    nickname
                }
                val message = fragment.getString(
                    R.string.follow_snackbar,
                    demiNick
                )
                val f1 = DisplayUtils.dpToPx(24)
                // Snackbar offset equals the dp55 dimension plus 24dp converted to pixels, then
                // truncated to Int.
                val f2 = fragment.resources.getDimension(R.dimen.dp55) + f1
                fragment.requireActivity().showSnackbar(
                    fragment.binding!!.root,
                    message,
                    f2.toInt()
                )
            }
            9 -> {
                val fragment = receiver as SearchPick1stFragment
                val candidate = argument as Candidate
                // With no pick count, no confirm dialog is shown.
                fragment.viewModel.getPickCount()?.let {
                    val nickname = candidate.profile.nickname
                    CydavikConfirmDialog.newInstance(
                        candidate.candidateId,
                        candidate.profile.id,
                        fragment.getString(
                            R.string.search_pick_popup1,
                            it,
                            nickname
                        )
                    )
                        .show(
                            fragment.parentFragmentManager,
                            "CydaVikPickDialog"
                        )
                }
            }
            14 -> {
                val view = receiver as TrimmingToolsView
                com.bumptech.glide.ViewHelpers.performHapticFeedback(view, 1)
                argument as TrimmingDialog
                argument.activityViewModel.dispatch(AnalyticRotateSegment.INSTANCE)
                argument.getViewModel().dispatch(PlayAction.INSTANCE)
            }
            /* Left out: case 15, which nothing in the tree builds (only the left-out ApplyCurrentStep builds it, and it hands an EditorViewModel, not the sheet); it names classes that are not there (app.editor.events.Event, app.editor2.EditorSheet).
            15 -> {
                val sheet = receiver as EditorSheet
                // The click handling is posted to the controller instead of running inline.
                sheet.controller().post(ItemClickListener(16, argument as Event, sheet))
            }
            */
            16 -> {
                // A null listener, view param or dialog makes this a no-op.
                val listener = receiver as ScreenDialog?
                if (listener != null) {
                    ((argument as ConfirmDialogView).getViewParam() as DialogParam?)?.let { param ->
                        param.dialog?.let {
                            listener.onButtonClick(it)
                        }
                    }
                }
            }
            19 -> {
                if (ActivityUtils.shouldFinishTask(receiver as AppError)) {
                    (argument as FragmentActivity).finishAndRemoveTask()
                }
            }
            /* Left out: the last case is Koin's scoped-instance factory (it fills the scope's instance map), merged here by R8; Koin's own is used.
            else -> {
                // Default case: an instance is created and stored only when none exists for the
                // scope id. If the holder is null the lookup uses a null id, and a miss then
                // throws at the non-null assertion below.
                val cache = receiver as Cache
                val holder = argument as IncludedLayouts?
                val instances = cache.instances
                val id = (holder?.c as Scope?)?.id
                // The check-then-put keeps one instance per id, so an existing entry is never
                // replaced.
                if (instances.get(id) == null) {
                    cache.instances.put((holder!!.c as Scope).id, cache.create(holder))
                }
            }
            */
        }
    }
}
