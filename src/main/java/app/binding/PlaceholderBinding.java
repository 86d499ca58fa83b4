/*
 * A binding with no views of its own, where the caller chooses the observable-field count i.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {

    public PlaceholderBinding(
            int i,
            View root,
            Object object
    ) {
        super(object, root, i);
    }
}
