/*
 * A binding base for a layout holding one RecyclerView, stored as listView and again as
 * recyclerView, plus an mAdapter variable for the subclass's bindings.
 */
package app.binding;

import android.view.View;

public abstract class BaseRecyclerViewBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView listView;
    /** The listView view under the name its bindings read. */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Stays null until something assigns it.
     */
    public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    
    public BaseRecyclerViewBinding(Object obj, View view, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(obj, view, 0);
        this.listView = recyclerView;
        this.recyclerView = this.listView;
    }
}
