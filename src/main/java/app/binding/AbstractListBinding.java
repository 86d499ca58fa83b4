/*
 * Holds a layout made of one RecyclerView, with a mutable adapter field that is assigned after
 * construction rather than passed in.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

public abstract class AbstractListBinding extends ViewDataBinding {

    public Adapter adapter;

    public final RecyclerView recyclerView;

    public AbstractListBinding(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
    }
}
