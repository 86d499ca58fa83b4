/*
 * Holds the views of a layout with a back button, a refresh button and a RecyclerView inside a
 * SwipeRefreshLayout. Callers pass the views in the constructor's parameter order, and the 0
 * handed to ViewDataBinding means no observable fields are watched.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AbstractChatBinding extends ViewDataBinding {

    /**
     * Unlike the view fields this is not final, so the list adapter is assigned after construction
     * rather than passed in.
     */
    public Adapter adapter;

    public final AppCompatImageButton backButton;

    public final AppCompatImageButton refreshButton;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public AbstractChatBinding(Object obj, View view, AppCompatImageButton appCompatImageButton, AppCompatImageButton appCompatImageButton2, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, 0);
        this.backButton = appCompatImageButton;
        this.refreshButton = appCompatImageButton2;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
    }
}
