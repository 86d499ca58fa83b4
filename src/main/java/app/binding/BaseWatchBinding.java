package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * The empty personal notification list (item_personal_notification_empty) with its watch button.
 */
public abstract class BaseWatchBinding extends ViewDataBinding {
    public final MaterialButton btnWatch;

    public BaseWatchBinding(Object component, View root, MaterialButton btnWatch) {
        super(component, root, 0);
        this.btnWatch = btnWatch;
    }
}
