/*
 * Holds a RecyclerView and a second text view named emptyText, both fixed at construction.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

public abstract class AbstractSearchHistoryBinding extends ViewDataBinding {

    /**
     * Not final, unlike the views, so the adapter is assigned after construction.
     */
    public Adapter adapter;

    public final AppCompatTextView emptyText;

    public final RecyclerView recyclerView;

    public AbstractSearchHistoryBinding(Object obj, View view, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
        this.emptyText = appCompatTextView;
    }
}
