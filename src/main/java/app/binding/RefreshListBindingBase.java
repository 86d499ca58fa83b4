package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base for a swipe-to-refresh list. adapter is a plain field, and no setter is declared here.
 */
public abstract class RefreshListBindingBase extends ViewDataBinding {

  public RecyclerView.Adapter adapter;
  public final RecyclerView list;
  /** The list view under the name its bindings read. */
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout refreshLayout;

  public RefreshListBindingBase(final Object _bindingComponent, final View _root,
      final RecyclerView list, final SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, 0);
    this.list = list;
    this.recyclerView = this.list;
    this.refreshLayout = refreshLayout;
  }

  // The follow lists' names for the list, its refresh layout and its layout manager.
  public RecyclerView getRv() {
    return list;
  }

  public SwipeRefreshLayout getSrl() {
    return refreshLayout;
  }

  public RecyclerView.LayoutManager getSglm() {
    return list.getLayoutManager();
  }

  public void setSglm(RecyclerView.LayoutManager layoutManager) {
    list.setLayoutManager(layoutManager);
  }
}
