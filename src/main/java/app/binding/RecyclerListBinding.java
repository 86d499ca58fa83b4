package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base type for a list whose adapter is assigned directly to a public field.
 */
public abstract class RecyclerListBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView listView;
    public androidx.recyclerview.widget.RecyclerView.Adapter adapter;

    public RecyclerListBinding(Object bindingComponent, View root
        , RecyclerView listView
    ) {
        // No observable slots.
        super(bindingComponent, root, 0);
        this.listView = listView;
    }
}
