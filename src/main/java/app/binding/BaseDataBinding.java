/*
 * Abstract binding whose constructor takes the observed-field count first and passes component,
 * root and count to ViewDataBinding in that order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {

    public BaseDataBinding(int viewCount, @NonNull View root, @Nullable Object component) {
        super(component, root, viewCount);
    }
}
