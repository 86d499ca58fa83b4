/*
 * Holds a single RecyclerView plus an adapter slot for a subclass binding; the zero passed to the
 * base means no local fields are observed.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

abstract public class ReviewListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public androidx.recyclerview.widget.RecyclerView.Adapter adapter;

    public ReviewListBinding(Object component, View rootView, RecyclerView recyclerView) {
        super(component, rootView, 0);
        this.recyclerView = recyclerView;
    }
}
