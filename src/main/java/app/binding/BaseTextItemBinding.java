package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * A layout with a single text view and no variables (recycler_item_faq_footer).
 */
public abstract class BaseTextItemBinding extends ViewDataBinding {

    public BaseTextItemBinding(int localFieldCount, View root, Object component) {
        super(component, root, localFieldCount);
    }
}
