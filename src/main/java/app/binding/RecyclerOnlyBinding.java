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
    /** The list under the name the pick screens read. */
    public final RecyclerView recyclerView;

    public RecyclerOnlyBinding(Object _bindingComponent, View _root, RecyclerView list
    ) {
        super(_bindingComponent, _root, 0);
        this.list = list;
        this.recyclerView = list;
    }

    /** The list's adapter, the variable the screens set as `adapter`; the next binding pass shows it. */
    public void setAdapter(Adapter adapter) {
        this.mAdapter = adapter;
        invalidateAll();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }
}
