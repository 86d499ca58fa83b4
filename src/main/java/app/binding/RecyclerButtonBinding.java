/*
 * Abstract binding for a list screen with an included toolbar, a label, a list and a button. The
 * getters hand out these same views under other names.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerButtonBinding extends ViewDataBinding {

    public final AppCompatButton button;
    public final RecyclerView list;
    public final ToolbarTitleBinding header;
    /** The header view under the name its bindings read. */
    public final ToolbarTitleBinding toolbar;
    public final TextView label;

    public RecyclerButtonBinding(Object _bindingComponent, View _root, AppCompatButton button, RecyclerView list, ToolbarTitleBinding header, TextView label
    ) {
        super(_bindingComponent, _root, 1);
        this.button = button;
        this.list = list;
        this.header = header;
        // toolbar and header are one object, and getToolbar returns that same object, so all three
        // names reach the same included binding.
        this.toolbar = this.header;
        this.label = label;
    }

    // The views under the names the link-provider screen (LinkProviderActivity) reads them by.

    public TextView getTvTitle() {
        return label;
    }

    public AppCompatButton getBtnNext() {
        return button;
    }

    public ToolbarTitleBinding getToolbar() {
        return header;
    }

    public RecyclerView getRvProviders() {
        return list;
    }
}
