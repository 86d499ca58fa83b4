/*
 * A binding base pairing a RecyclerView with a text label. adapter is a plain public field with no
 * setter here, so assigning it does not request a rebind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends androidx.databinding.ViewDataBinding {
    public androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    public final RecyclerView recyclerView;
    public final AppCompatTextView label;

    public RecyclerTextBinding(Object _bindingComponent, View _root
        , RecyclerView recyclerView
        , AppCompatTextView label
    ) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.label = label;
    }
}
