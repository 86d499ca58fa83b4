package app.binding;

import android.view.View;
import android.widget.ProgressBar;

/**
 * A loading row holding one progress bar (item_chat_search_loading): the generated base
 * {@link ProgressBinding} under the name its binding extends.
 */
public abstract class BaseProgressBinding extends ProgressBinding {

    public BaseProgressBinding(Object component, View root, ProgressBar progressBar) {
        super(component, root, progressBar);
    }
}
