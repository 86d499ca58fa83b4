package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

/**
 * A single list with an adapter field; no nested bindings.
 */
public abstract class RecyclerOnlyBinding extends ViewDataBinding {

    public final RecyclerView list;
    public Adapter mAdapter;

    public RecyclerOnlyBinding(Object _bindingComponent, View _root, RecyclerView list
    ) {
        super(_bindingComponent, _root, 0);
        this.list = list;
    }
}
