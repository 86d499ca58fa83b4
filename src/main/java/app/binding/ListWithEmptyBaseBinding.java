/*
 * Abstract binding base pairing a RecyclerView and its SwipeRefreshLayout with a text view for the
 * empty state; it has no bound variables and no observable local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

public abstract class ListWithEmptyBaseBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialTextView emptyText;

    /**
     * The constructor stores its parameters under shorter names: recyclerView becomes list and
     * swipeRefreshLayout becomes refreshLayout.
     */
    public ListWithEmptyBaseBinding(Object component, View parent, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, MaterialTextView emptyText) {
        super(component, parent, 0);
        this.list = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.emptyText = emptyText;
    }
}
