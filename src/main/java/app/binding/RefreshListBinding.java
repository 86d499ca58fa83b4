/*
 * Abstract holder for a layout with a back button, a RecyclerView and a SwipeRefreshLayout, plus
 * an adapter field that subclasses can bind. No observable fields are declared.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends androidx.databinding.ViewDataBinding {
	public final AppCompatImageButton backButton;

	public final RecyclerView recyclerView;

	public final SwipeRefreshLayout refreshLayout;

	/**
	 * Not final, unlike the views, so it can be assigned after construction.
	 */
	public androidx.recyclerview.widget.RecyclerView.Adapter adapter;
	public RefreshListBinding(Object bindingComponent, View view, AppCompatImageButton backButton, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
		super(bindingComponent, view, 0);
		this.backButton = backButton;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
	}

}
