package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base type for a list whose adapter is assigned directly to a public field.
 */
public abstract class RecyclerListBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView listView;
    public androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    /** The list under the name that RecyclerListBinding.2 gave it (the same view). */
    public final RecyclerView list;

    public RecyclerListBinding(Object bindingComponent, View root
        , RecyclerView listView
    ) {
        // No observable slots.
        super(bindingComponent, root, 0);
        this.listView = listView;
        this.list = listView;
    }

    /** The list under the name that the sound category rows read (binding.rcv). */
    public RecyclerView getRcv() {
        return listView;
    }
}
