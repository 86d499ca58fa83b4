/*
 * Abstract holder that keeps a SwipeRefreshLayout and a ViewPager2 from its layout and declares no
 * observable fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

public abstract class SwipePagerBinding extends androidx.databinding.ViewDataBinding {

	public SwipePagerBinding(Object bindingComponent, View view, SwipeRefreshLayout refreshLayout, ViewPager2 pager) {
		super(bindingComponent, view, 0);
		this.refreshLayout = refreshLayout;
		this.pager = pager;
	}
	public final SwipeRefreshLayout refreshLayout;
	public final ViewPager2 pager;
}
