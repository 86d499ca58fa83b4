/*
 * Holds one list and its adapter variable; the concrete binding implements setAdapter, and
 * getAdapter returns the protected field.
 */
package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A single list whose adapter is a variable (fragment_search_pick_2nd).
 */
public abstract class RecyclerListBindingBase2 extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * Protected so a subclass's setAdapter can store the value that getAdapter returns.
     */
    protected RecyclerView.Adapter adapter;

    public RecyclerListBindingBase2(Object component, View root, RecyclerView recyclerView) {
        super(component, root, 0);
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(RecyclerView.Adapter adapter);

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }
}
