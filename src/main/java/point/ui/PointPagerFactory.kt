/*
 * Lazy-value provider for the point screen, chosen by type. Type 0 jumps the view pager to page 1
 * without animation and returns Unit. Any other type builds a PointPagerAdapter.
 */
package point.ui

import pager.PagerAdapter as PointPagerAdapter
import app.binding.TabsBinding2 as ActivityPointBinding
import io.ixteto.ui.fragments.main.benefits.point.PointActivity
import base.dataBinding

class PointPagerFactory(
    private val activity: PointActivity,
    private val type: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                (activity.dataBinding() as ActivityPointBinding).viewPager.setCurrentItem(1, false)
                Unit
            }

            else -> {
                // Each call makes a new adapter on the activity's fragment manager and lifecycle;
                // nothing is cached here.
                PointPagerAdapter(activity.supportFragmentManager, activity.lifecycle)
            }
        }
    }

}
