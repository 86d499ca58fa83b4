/*
 * Holds a list section's views: an included header binding, a Group, a RecyclerView and a title
 * text, plus an isSelected value.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

abstract public class ListItemBinding extends ViewDataBinding {
    public final ButtonContainerBinding header;

    public final Group group;

    public final RecyclerView recyclerView;

    public final AppCompatTextView titleText;

    public Boolean isSelected;

    public ListItemBinding(Object component, View rootView, Group group,
                              ButtonContainerBinding header, RecyclerView recyclerView,
                              AppCompatTextView titleText) {
        // One local field slot is reserved here, unlike the zero used by this package's plain view
        // holders.
        super(component, rootView, 1);
        this.group = group;
        // The constructor takes group before header, which differs from the field order, so
        // callers must pass them in that order.
        this.header = header;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
