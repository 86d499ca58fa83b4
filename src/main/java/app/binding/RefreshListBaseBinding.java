/*
 * Abstract binding base for a pull-to-refresh list with an included EmptyStateBinding. It holds
 * adapter, title and refreshing variables whose setters subclasses implement. The constructor
 * stores each of its three views twice, under two sets of names, so both name sets always point to
 * the same instances. One observable local field is reserved.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;
    public final EmptyStateBinding emptyState;
    /** The toolbar list screens' names (layout_toolbar_with_list): the list, the pull-to-refresh layout, the included toolbar. */
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final EmptyStateBinding toolbar;
    public Adapter adapter;
    public String title;
    public Boolean isRefreshing;

    public RefreshListBaseBinding(Object component, View root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, EmptyStateBinding containerState) {
        super(component, root, 1);
        this.list = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.emptyState = containerState;
        // These are aliases, not copies: recyclerView, swipeRefresh and toolbar are the same
        // objects as list, refreshLayout and emptyState.
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.toolbar = containerState;
    }

    public abstract void setAdapter(final Adapter adapter);

    public abstract void setTitle(final String title);

    /** Whether the included toolbar shows its action (SwipeListBinding binds isRefreshing to it). */
    public abstract void setIsRefreshing(final Boolean isRefreshing);
}
