/*
 * Abstract binding base for a list screen: a back button, a container, an included toolbar
 * binding, a RecyclerView and its SwipeRefreshLayout. It also holds adapter, refreshing and
 * scroll-position variables that a subclass binds. The local field count of 1 passed to the
 * superclass reserves one observable slot for the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListScreenBaseBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final FrameLayout container;
    public final AbstractContainerBinding toolbar;
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;
    public Adapter adapter;
    /**
     * Boxed, so null stays distinct from false until a value is set.
     */
    public Boolean isRefreshing;
    public int scrollPosition;

    public ListScreenBaseBinding(Object component, View parent, AppCompatImageButton backButton, FrameLayout container, AbstractContainerBinding toolbar, RecyclerView list, SwipeRefreshLayout refreshLayout) {
        super(component, parent, 1);
        this.backButton = backButton;
        this.container = container;
        this.toolbar = toolbar;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setRefreshing(final Boolean refreshing);
}
