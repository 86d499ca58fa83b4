/*
 * Collects three flows of the editor screen and turns each emitted value into UI work on
 * VEditorActivity, with the code choosing the flow type. Code 0 handles VEditorEffect values from
 * viewModel3.effect, and code 1 handles VEMainEffect values from viewModel.effect. Any other code
 * takes Boolean loading values from viewModel3.isLoading. Main-flow effects that match no case are
 * passed on to a new code-0 collector. As a FunctionAdapter, each instance reports a function
 * reference to the matching activity handler, and equality and hashing follow that reference.
 */
package app.editor

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.ViewHelpers
import databinding.IndicatorLayoutBinding
import databinding.VEditorBinding
import editorcontract.RestoreCover
import editorcontract.SheetOpened
import editorcontract.ShowMenuDialog
import editorcontract.ShowSheetDialog
import editorcontract.SoundSelected
import editorcontract.TakeDefaultScreenShot
import editorcontract.TextAdded
import editorcontract.UpdateCover
import editorcontract.UpdateCoverHideIndicator
import editorcontract.VEditorEffect
import app.viewmodel.send
import editor.action.OpenExportScreen
import editor.action.OpenTrimmingScreen
import app.editor2.TrimmingDialog
import editordialog.EditorMenuDialog
import export2.ExportDialogFragment
import editorsheet.EditorSheetDialog
import io.ixteto.lib.element.EditorType
import io.ixteto.ui.ve.editor.main.VEditorActivity
import io.ixteto.ui.ve.editor.main.model.ScreenShotType
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector
import maincontract.AddEmoji
import maincontract.AddSticker
import maincontract.AddStickerUri
import maincontract.AddText
import maincontract.SelectSound
import maincontract.VEMainEffect
import photoeditor.MultiTouchHandler
import photoeditor.StickerGraphic
import sound.control.SoundControlFragment

internal class EditorFlowCollector(
    private val activity: VEditorActivity,
    private val switch: Int
) : FlowCollector<Any?>, FunctionAdapter {

    // Describes the activity handler this collector stands for, used by equals and hashCode.
    override fun getFunctionDelegate(): Function<*> {
        // Each reference is built only from the activity and constant arguments, so two collectors
        // with the same activity and code yield equal references.
        return when (switch) {
            0 -> AdaptedFunctionReference(
                2, activity, VEditorActivity::class.java, "handleEffect",
                "handleEffect(Lio/ixteto/ui/ve/editor/main/model/VEditorEffect;)V", 4
            )
            1 -> AdaptedFunctionReference(
                2, activity, VEditorActivity::class.java, "handleMainEffect",
                "handleMainEffect(Lio/ixteto/ui/ve/main/model/VEMainEffect;)V", 4
            )
            else -> AdaptedFunctionReference(2, activity, VEditorActivity::class.java, "showLoading", "showLoading(Z)V", 4)
        }
    }

    /**
     * Collect calls this once per value, so each effect is handled fully before the next one is
     * taken.
     */
    override suspend fun emit(value: Any?) {
        when (switch) {
            0 -> {
                // The cast fails if a code-0 collector is given anything but a VEditorEffect.
                val effect = value as VEditorEffect
                when (effect) {
                    is ShowMenuDialog -> {
                        activity.isTakingScreenShot = false
                        EditorMenuDialog().show(activity.supportFragmentManager, EditorMenuDialog::class.simpleName)
                    }
                    is ShowSheetDialog -> {
                        // As with the menu dialog, isTakingScreenShot is cleared. viewModel3 is
                        // told the sheet opened and the preview is paused before the sheet is
                        // shown.
                        activity.isTakingScreenShot = false
                        activity.viewModel3.send(SheetOpened)
                        activity.viewModel.pausePreview()
                        EditorSheetDialog().show(activity.supportFragmentManager, EditorSheetDialog::class.simpleName)
                    }
                    is UpdateCover -> {
                        val bitmap = effect.bitmap
                        val binding = activity.binding as VEditorBinding
                        val coverSurface = binding.ivCoverSurface
                        // The old drawable is cleared, the surface is shown and the new bitmap is
                        // set. Then CoverSurfaceRunnable with variant 1 is posted to run 150 ms
                        // later on the view's queue. The restore and hide-indicator cases below
                        // repeat these steps with variants 0 and 2.
                        coverSurface.setImageDrawable(null)
                        ViewHelpers.show(coverSurface)
                        coverSurface.setImageBitmap(bitmap)
                        coverSurface.postDelayed(CoverSurfaceRunnable(binding, 1), 150L)
                    }
                    is RestoreCover -> {
                        val bitmap = effect.bitmap
                        val binding = activity.binding as VEditorBinding
                        val coverSurface = binding.ivCoverSurface
                        coverSurface.setImageDrawable(null)
                        ViewHelpers.show(coverSurface)
                        coverSurface.setImageBitmap(bitmap)
                        coverSurface.postDelayed(CoverSurfaceRunnable(binding, 0), 150L)
                    }
                    is UpdateCoverHideIndicator -> {
                        val bitmap = effect.bitmap
                        val binding = activity.binding as VEditorBinding
                        val indicator = (binding.indicatorView.binding as IndicatorLayoutBinding).indicator
                        // Only this cover case hides the indicator inside the indicator view's
                        // binding before the cover is shown.
                        ViewHelpers.invisible(indicator)
                        val coverSurface = binding.ivCoverSurface
                        coverSurface.setImageDrawable(null)
                        ViewHelpers.show(coverSurface)
                        coverSurface.setImageBitmap(bitmap)
                        coverSurface.postDelayed(CoverSurfaceRunnable(binding, 2), 150L)
                    }
                    is TakeDefaultScreenShot -> {
                        activity.dispatchScreenShot(ScreenShotType.DEFAULT)
                    }
                    // The trim tool's screenshot is taken: the trimming screen opens over the editor.
                    is OpenTrimmingScreen -> TrimmingDialog().show(activity.supportFragmentManager, TrimmingDialog::class.simpleName)
                    // The export button's overlay elements are prepared: the export screen opens over the editor.
                    is OpenExportScreen -> ExportDialogFragment().show(activity.supportFragmentManager, ExportDialogFragment::class.simpleName)
                    else -> {}
                }
            }
            1 -> {
                // A code-1 collector needs VEMainEffect values, and others fail this cast.
                val effect = value as VEMainEffect
                when (effect) {
                    is AddEmoji -> {
                        // hasChanges is set even when photoEditorController is null and the safe
                        // call adds nothing.
                        activity.viewModel3.hasChanges = true
                        activity.photoEditorController?.addImage(effect.bitmap, effect.nameTag, EditorType.EMOJI)
                    }
                    is AddText -> {
                        activity.viewModel3.hasChanges = true
                        activity.photoEditorController?.addImage(effect.bitmap, effect.nameTag, EditorType.TEXT)
                        // Only text additions also notify viewModel3, after the image is added.
                        activity.viewModel3.send(TextAdded)
                    }
                    is AddStickerUri -> {
                        // Unlike the bitmap cases, this case builds the sticker from a uri itself
                        // instead of calling addImage. Without a controller, nothing is added.
                        activity.viewModel3.hasChanges = true
                        val controller = activity.photoEditorController
                        if (controller != null) {
                            val uri = effect.uri
                            val type = EditorType.STICKER
                            val nameTag = effect.nameTag
                            // Builds a sticker graphic for the editor and loads the image from the uri into it.
                            val touchHandler = MultiTouchHandler(
                                controller.deleteView,
                                controller.photoEditorView,
                                controller.imageView,
                                controller.editorListener,
                                controller.graphicState
                            )
                            // The sticker shares the controller's graphicState with its touch
                            // handler and also takes layoutState.
                            val sticker = StickerGraphic(
                                controller.photoEditorView,
                                touchHandler,
                                controller.graphicState,
                                controller.layoutState
                            )
                            val stickerImage = sticker.imageView
                            // Glide loads the image only when the sticker has an image view. The
                            // graphic is added to the controller either way, with a null last
                            // argument.
                            if (stickerImage != null) {
                                Glide.with(stickerImage).`as`(Drawable::class.java).load(uri).into(stickerImage)
                            }
                            controller.addGraphic(sticker, nameTag, type, null)
                        }
                    }
                    is AddSticker -> {
                        activity.viewModel3.hasChanges = true
                        activity.photoEditorController?.addImage(effect.bitmap, effect.nameTag, EditorType.STICKER)
                    }
                    is SelectSound -> {
                        // The sound and its items go to viewModel3 first. Then the sound control
                        // fragment, if one is found under its class-name tag, is refreshed; if
                        // none is found, nothing more happens.
                        activity.viewModel3.send(SoundSelected(effect.sound, effect.items))
                        val fragment = activity.supportFragmentManager
                            .findFragmentByTag(SoundControlFragment::class.simpleName)
                        (fragment as? SoundControlFragment)?.refresh()
                    }
                    // The editor's effects come through the same channel: handled as handler 0 handles them.
                    else -> EditorFlowCollector(activity, 0).emit(effect)
                }
            }
            else -> activity.showLoading(value as Boolean)
        }
    }

    /**
     * This accepts any collector that is also a FunctionAdapter and compares the two function
     * references. A different class with an equal reference therefore also compares equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * This hashes the same reference that equals compares, so equal collectors give equal hash
     * codes.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
