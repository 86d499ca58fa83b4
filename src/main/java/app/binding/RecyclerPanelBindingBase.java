package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f1_2;

public abstract class RecyclerPanelBindingBase extends ViewDataBinding {

    /**
     * Mutable and not set by the constructor, unlike recyclerView, which is fixed at construction.
     */
    public f1_2 adapter;

    public final RecyclerView recyclerView;

    public RecyclerPanelBindingBase(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
    }
}
