/*
 * Holds a RecyclerView and a public raw-typed Adapter field for the list, with no watched fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBindingBase3 extends ViewDataBinding {

    public androidx.recyclerview.widget.RecyclerView.Adapter adapter;

    public final RecyclerView recyclerView;


    public RecyclerListBindingBase3(Object _bindingComponent, View _root,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

}
