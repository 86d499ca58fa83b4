/*
 * Holds a single ProgressBar row; the static inflate builds it from the item_chat_search_loading
 * layout.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public static final int NONE = 0;

    public ProgressBinding(Object _bindingComponent, View _root, ProgressBar progressBar) {
        super(_bindingComponent, _root, 0);
        this.progressBar = progressBar;
    }

    /** Inflates the lone-spinner loading row (layout item_chat_search_loading). */
    public static ProgressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // inflateInternal inflates the layout with the default binding component and returns its
        // binding; the cast holds only if that layout's binding is a ProgressBinding.
        // attachToParent decides whether the row is added to parent.
        return (ProgressBinding) inflateInternal(inflater, io.ixteto.th.R.layout.item_chat_search_loading, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
