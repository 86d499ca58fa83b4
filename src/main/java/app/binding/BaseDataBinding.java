package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.q_2;

/**
 * Thin base that only forwards its arguments to the superclass constructor.
 */
public abstract class BaseDataBinding extends q_2 {

    public BaseDataBinding(int viewCount, @NonNull View root, @Nullable Object component) {
        super(viewCount, root, component);
    }
}
