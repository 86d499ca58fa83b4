/*
 * Hosts a filter picker panel. Its lazily built adapter is bound through the layout binding and
 * fed by setFilters or setItems. The filters sit on a horizontal list whose smooth scrolls go
 * through VFilterCenterLayoutManager.
 */
package io.ixteto.ui.ve.editor.filter

import android.content.Context
import android.util.AttributeSet

import ui.binding.BindingFrameLayout

import app.binding.ViewVeEditorFilterActionViewBinding

import extensions.applyDecoration as applyItemDecoration

import decoration.RecyclerItemDecoration

import app.filter.FilterAdapter

import io.ixteto.th.R

import app.otp.verify.ProviderLambda

import providers.ContextProvider

class VEditorFilterActionView constructor(
  context: Context,
  attrs: AttributeSet?
) : BindingFrameLayout<ViewVeEditorFilterActionViewBinding>(context, attrs, 0) {

  override val layoutResourceId: Int get() = R.layout.view_ve_editor_filter_action_view

  // shared initializer classes; the number selects which value is built
  private val adapter: FilterAdapter by lazy { ProviderLambda(this, 22)() as FilterAdapter }

  private val itemDecoration: RecyclerItemDecoration by lazy(ContextProvider(context, 4))

  var filterListener: ((Any?) -> Unit)? = null

  init {
    binding.adapter = adapter
    binding.rcvFilter.apply {
      applyItemDecoration(itemDecoration)
      // 0 is LinearLayoutManager's horizontal orientation.
      layoutManager = VFilterCenterLayoutManager(context, 0)
    }
  }

  /**
   * Hands the whole list to the adapter as ListItem elements without checking each one.
   */
  fun setFilters(filters: List<*>) = adapter.submitList(filters as List<recycler.ListItem>, null)

  /** The filter list under the name the editor's filter-list step gives it. */
  fun setItems(items: List<*>) = setFilters(items)
}
