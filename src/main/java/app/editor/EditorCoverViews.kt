package app.editor

import android.graphics.Bitmap
import android.view.View
import editor.action.StartDefaultMotion
import editor.action.StartFilterMotion
import app.binding.BaseVideoEditorBinding
import app.binding.ViewVeEditorEffectActionViewBinding
import io.ixteto.ui.ve.editor.effect.VEditorEffectActionView

/**
 * Runs a panel's motion once the cover screenshot is shown: kind 0 opens the filters, 1 collapses
 * the panels, other kinds open the effects.
 */
typealias CoverSurfaceRunnable = EditorTransitionRunnable

/** The editor's indicator view: the effect panel. */
val BaseVideoEditorBinding.indicatorView: VEditorEffectActionView get() = effectAction

/** The indicator the effect panel shows: the panel's content. */
val ViewVeEditorEffectActionViewBinding.indicator: View get() = root

/** The cover screenshot of the motion effects, under the name the effect collector reads. */
val StartDefaultMotion.bitmap: Bitmap get() = coverBitmap

val StartFilterMotion.bitmap: Bitmap get() = coverBitmap
