/*
 * Consumes values from the dialog's flows, using kind to decide how each value is read. With kind
 * 0, each value is a Boolean loading flag that shows or dismisses the layout held in layoutLazy.
 * With any other kind, each value is a VEditorTrimmingEffect applied to the dialog's views, scroll
 * view and panels. ObservePlayerState uses kind 0, and ObserveTrimState uses kind 1.
 */
package app.editor2

import android.graphics.Color
import android.view.View
import com.bumptech.glide.ViewHelpers
import io.ixteto.ui.ve.editor.trim.model.VEditorTrimmingEffect
import io.ixteto.ui.ve.editor.trim.transition.TrimmingTransitionEndHelper
import settings.AnimationFlags

/**
 * Kind 1 handles trimming effects (the dialog's handleEffects) and any other kind toggles the
 * loading dialog (its showLoading).
 */
internal class TrimEffectsFunction(private val fragment: TrimmingDialog, private val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null or non-Boolean value makes this cast throw.
                val isLoading = value as Boolean
                if (isLoading) {
                    fragment.layoutLazy.value.show()
                } else {
                    fragment.layoutLazy.value.dismiss()
                }
            }
            else -> {
                // A null value, or any value that is not an effect, makes this cast throw.
                val effect = value as VEditorTrimmingEffect
                val binding = fragment.binding
                when (effect) {
                    is VEditorTrimmingEffect.LoadEvent -> {
                        // The animating flag is set on every load event. The surface replaces the
                        // image only while no image has loaded.
                        fragment.animating = true
                        if (!fragment.imageLoaded) {
                            ViewHelpers.invisible(fragment.imageView)
                            ViewHelpers.show(fragment.surfaceView)
                        }
                    }
                    is VEditorTrimmingEffect.ScrollTo -> {
                        val scrollView = binding.scrollView
                        // The time is stamped before the jump, so lastScrollTime reflects this
                        // programmatic scroll.
                        scrollView.lastScrollTime = System.currentTimeMillis()
                        scrollView.setScrollX(effect.scrollX)
                    }

                    is VEditorTrimmingEffect.SmoothScrollBy -> {
                        // Scrolls horizontally only; the vertical delta is always 0.
                        binding.scrollView.smoothScrollBy(effect.dx, 0)
                    }
                    is VEditorTrimmingEffect.DismissWithOverlay -> {
                        val overlay = effect.overlay
                        // A stroke colour of 0 is fully transparent. The preview then switches
                        // from the live surface to the still overlay bitmap.
                        fragment.cardView.strokeColor = 0
                        fragment.imageView.visibility = View.VISIBLE
                        fragment.surfaceView.visibility = View.INVISIBLE
                        fragment.imageView.setImageBitmap(overlay)

                        // When reduced animations are enabled, the end transition is skipped, and
                        // this branch never calls enableSeeking.
                        if (!AnimationFlags.ve_reduce_animations) {
                            fragment.clearViewGroup.visibility = View.GONE
                            val target = fragment.cardView
                            TrimmingTransitionEndHelper.end(
                                fragment,
                                target,
                                fragment.selectionBarWidth
                            ) {
                                // Seeking is re-enabled only from the end callback of the
                                // transition.
                                fragment.enableSeeking()
                            }
                        }
                    }

                    is VEditorTrimmingEffect.ShowMessage -> {
                        // The string is resolved through the activity, and requireActivity throws
                        // if the dialog is detached.
                        val toastMessage = fragment.requireActivity().getString(effect.messageResId)
                        binding.alertView.showMessage(toastMessage)
                    }
                    is VEditorTrimmingEffect.ResetEvent -> {
                        // Reset hides the card's stroke, and idle (below) shows it in white.
                        fragment.cardView.strokeColor = Color.TRANSPARENT
                    }

                    is VEditorTrimmingEffect.IdleEvent -> {
                        fragment.cardView.strokeColor = Color.WHITE
                    }

                    is VEditorTrimmingEffect.ResetSpeed -> {
                        // Both the tools view and the speed view are set back to a speed of 1f so
                        // that they agree.
                        val currentBinding = fragment.binding
                        currentBinding.toolsView.setCurrentSpeed(1f)
                        currentBinding.speedView.setCurrentSpeed(1f)
                    }

                    else -> {}
                }
            }
        }
    }
}
