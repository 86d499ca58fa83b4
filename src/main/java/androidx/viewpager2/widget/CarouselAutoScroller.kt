package androidx.viewpager2.widget

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerButtonBinding
import io.ixteto.ui.v2.login.linkprovider.LinkProviderActivity
import io.ixteto.ui.v2.login.linkprovider.getBinding

/**
 * The app's runnable (not the view pager library's): turns the link-provider screen's endless
 * carousel on by one provider and comes back after a pause.
 */
class CarouselAutoScroller(private val activity: LinkProviderActivity) : Runnable {
    override fun run() {
        val list = (activity.getBinding() as RecyclerButtonBinding).list
        val layoutManager = list.layoutManager as? LinearLayoutManager ?: return
        list.smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition() + 1)
        list.postDelayed(this, 2000L)
    }
}
