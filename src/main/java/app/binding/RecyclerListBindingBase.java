/*
 * Abstract binding base that fixes the RecyclerView at construction and leaves a public adapter
 * field for subclass bindings to read when they rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

public abstract class RecyclerListBindingBase extends ViewDataBinding {

    public Adapter adapter;

    public final RecyclerView recyclerView;

    public RecyclerListBindingBase(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
    }
}
