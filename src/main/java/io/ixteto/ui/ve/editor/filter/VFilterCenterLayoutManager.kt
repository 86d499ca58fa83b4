/*
 * Linear layout, never reversed, whose smooth scroll to a position uses a CenteringSmoothScroller
 * built from the list's context instead of the default scroller.
 */
package io.ixteto.ui.ve.editor.filter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import account.linking.CenteringSmoothScroller

class VFilterCenterLayoutManager(context: android.content.Context, orientation: Int) : LinearLayoutManager(context, orientation, false) {

  override fun smoothScrollToPosition(recyclerView: RecyclerView,state: RecyclerView.State,position: Int) {
    val scroller = CenteringSmoothScroller(recyclerView.context)
    scroller.setTargetPosition(position)
    startSmoothScroll(scroller)
  }
}
