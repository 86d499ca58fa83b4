/*
 * Abstract data binding for a title text view above a RecyclerView. The two views are final fields
 * that the constructor fixes, text and adapter are plain fields, and setTitle is left for a
 * subclass to implement.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

public abstract class BaseTitleBinding extends ViewDataBinding {

    public String text;

    public Adapter adapter;

    public final TextView titleView;

    public final RecyclerView recyclerView;

    public BaseTitleBinding(Object _bindingComponent, View _root, TextView titleView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    public abstract void setTitle(String text);
}
