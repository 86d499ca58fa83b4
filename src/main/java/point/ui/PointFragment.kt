/*
 * Point screen fragment built on BaseFragment. It uses the fragment_point layout, is not full
 * screen and does not keep data. It wires both card buttons to PointBottomActionClick and logs a
 * PointEvent each time the screen becomes visible.
 */
package point.ui

import android.os.Bundle
import bindings.FragmentPointBinding
import fragments.BaseFragment
import io.ixteto.th.R
import lz.f0_2
import pointevent.PointEvent

class PointFragment : BaseFragment<FragmentPointBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_point

    override fun isFullScreen(): Boolean = false
    override fun keepsData(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    override fun setupListeners() {
        // binding!! requires the binding to be set before setupListeners runs, or it throws
        // NullPointerException.
        val pointBinding = binding!!
        pointBinding.topCardView.setBottomActionClick(PointBottomActionClick(this, 0))
        pointBinding.bottomCardView.setBottomActionClick(PointBottomActionClick(this, 1))
    }

    override fun onScreenVisible() {
        super.onScreenVisible()
        f0_2.trackEvent(PointEvent(appViewModel().profileId(), 1))
    }

}
