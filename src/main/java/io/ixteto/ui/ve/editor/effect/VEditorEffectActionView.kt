/*
 * Hosts an effect panel with three lists for effects, frames and timelines, bound through the
 * layout binding, plus undo and redo buttons. Callers feed each list through its setter and switch
 * button state with setCanUndo and setCanRedo. The adapters are lazy, but init forces all three by
 * handing them to the binding. The timeline width and margin drive updateItemPosition, which maps
 * a playback position to an x coordinate.
 */
package io.ixteto.ui.ve.editor.effect

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ui.binding.BindingFrameLayout

import app.binding.ViewVeEditorEffectActionViewBinding

import com.bumptech.glide.ViewHelpers

import extensions.applyDecoration as applyItemDecoration

import decoration.RecyclerItemDecoration

import effect.timeline.EditorActionClickListener
import effect.timeline.EffectFactory
import effect.timeline.EffectItemsProvider

import editor.effect.list.EffectAdapter
import editor.effect.list.FrameEffectAdapter
import editor.effect.list.TimelineData
import editor.effect.list.TimelineEffectAdapter

import io.ixteto.th.R
import io.ixteto.util.recyclerview.layoutmanager.PreventScrollLinearLayoutManager

import providers.ContextProvider
import recycler.ListItem

class VEditorEffectActionView constructor(
  context: Context,
  attrs: AttributeSet?
) : BindingFrameLayout<ViewVeEditorEffectActionViewBinding>(context, attrs, 0) {

  override val layoutResourceId: Int get() = R.layout.view_ve_editor_effect_action_view

  // shared initializer classes; the number selects which value is built
  private val frameAdapter: FrameEffectAdapter by lazy { EffectFactory.FLAT_FACTORY() as FrameEffectAdapter }
  private val timelineAdapter: TimelineEffectAdapter by lazy { EffectFactory.GRID_FACTORY() as TimelineEffectAdapter }
  private val effectAdapter: EffectAdapter by lazy { EffectItemsProvider(0, this)() as EffectAdapter }
  private val effectItemDecoration: RecyclerItemDecoration by lazy(ContextProvider(context, 2))

  /**
   * Public and lazy; the companion's updateItemPosition reads it together with timelineWidth, and
   * each is built by its provider on first use.
   */
  val timelineMargin: Int by lazy(ContextProvider(context, 3))
  private val timelineWidth: Int by lazy { EffectItemsProvider(1, this)() as Int }

  var effectListener: ((Any?, Any?) -> Any?)? = null
  var onUndoAction: ((Any?) -> Unit)? = null
  var onRedoAction: ((Any?) -> Unit)? = null
  var onDeleteAction: ((Any?) -> Unit)? = null

  init {
    binding.effectAdapter = effectAdapter
    binding.timelineAdapter = timelineAdapter
    binding.frameAdapter = frameAdapter
    binding.rcvEffect.apply {
      applyItemDecoration(effectItemDecoration)
      layoutManager = PreventScrollLinearLayoutManager(0).apply {
        verticalScrollEnabled = true
        horizontalScrollEnabled = true
      }
    }
    // Redo and undo share one listener class; the leading 0 or 1 selects which action a tap on
    // each button runs.
    ViewHelpers.setOnSingleClickListener(binding.btnRedo, 150L, EditorActionClickListener(0, this, binding), 1)
    ViewHelpers.setOnSingleClickListener(binding.btnUndo, 150L, EditorActionClickListener(1, this, binding), 1)
  }

  fun setEffects(effects: List<*>) = effectAdapter.submitList(effects as List<ListItem>, null)

  fun setFrames(frames: List<*>) = frameAdapter.submitList(frames as List<ListItem>, null)

  fun setTimelines(timelines: List<*>) = timelineAdapter.submitList(timelines as List<ListItem>, null)

  /**
   * Adds each item's effectDuration as a Long, then narrows to Int: items of 1500 and 2500 give
   * 4000, and an empty list gives 0. An item that is not TimelineData throws on the cast.
   */
  fun getTimelineDuration(): Int {
    var total = 0L
    val timelines = timelineAdapter.currentList
    val iterator = timelines.iterator()
    while (iterator.hasNext()) {
      total += (iterator.next() as TimelineData).effectDuration
    }
    return total.toInt()
  }

  fun setCanRedo(value: Boolean) {
    binding.canRedo = value
  }

  fun setCanUndo(value: Boolean) {
    binding.canUndo = value
  }

  companion object {

    @JvmStatic
    fun updateItemPosition(view: View, actionView: VEditorEffectActionView, position: Int, duration: Long) {
      // Only INVISIBLE becomes VISIBLE, so the first update reveals a hidden marker while a GONE
      // view stays gone.
      if (view.visibility == View.INVISIBLE) {
        view.visibility = View.VISIBLE
      }
      // Integer math: position 500, width 1000, duration 2000 and margin 16 give x = 500 * 1000 /
      // 2000 + 16 = 266. A duration of 0 throws ArithmeticException.
      view.x = ((position * actionView.timelineWidth) / duration + actionView.timelineMargin).toFloat()
    }
  }
}
