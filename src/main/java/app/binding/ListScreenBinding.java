/*
 * Holds one RecyclerView and an adapter slot for a subclass binding to fill; the zero passed up
 * means no local fields are observed.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

abstract public class ListScreenBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public androidx.recyclerview.widget.RecyclerView.Adapter adapter;

    public ListScreenBinding(Object component, View rootView, RecyclerView recyclerView) {
        super(component, rootView, 0);
        this.recyclerView = recyclerView;
    }
}
