package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import android.widget.ProgressBar;

/**
 * A loading row holding one progress bar (item_chat_search_loading).
 */
public abstract class BaseProgressBinding extends ViewDataBinding {
    public final ProgressBar progressBar;

    public BaseProgressBinding(Object component, View root, ProgressBar progressBar) {
        super(component, root, 0);
        this.progressBar = progressBar;
    }
}
