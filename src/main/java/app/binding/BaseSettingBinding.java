package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * The TV app authentication screen (activity_tv_otp), which includes the OTP layout.
 */
public abstract class BaseSettingBinding extends ViewDataBinding {
    public final ProgressToolbarBinding nestedBinding;

    public BaseSettingBinding(Object component, View root, ProgressToolbarBinding nestedBinding) {
        super(component, root, 1);
        this.nestedBinding = nestedBinding;
    }

    /** The included code layout's binding, under the name the TV code screen reads it by. */
    public ProgressToolbarBinding getContent() {
        return nestedBinding;
    }
}
