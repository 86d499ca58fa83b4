/*
 * Abstract binding base that holds a RecyclerView and a settable adapter field for subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBindingBase extends ViewDataBinding {

    public androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    public final RecyclerView recyclerView;

    public RecyclerViewBindingBase(Object bindingComponent, View root, RecyclerView recyclerView) {
        // The 0 tells ViewDataBinding there are no observable fields to track.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
