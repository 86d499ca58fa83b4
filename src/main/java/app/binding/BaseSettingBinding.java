package app.binding;

import android.view.View;

/**
 * The TV app authentication screen (activity_tv_otp), which includes the OTP layout: a NestedBinding, as the
 * screen's Java collectors read it.
 */
public abstract class BaseSettingBinding extends NestedBinding {

    public BaseSettingBinding(Object component, View root, ProgressToolbarBinding nestedBinding) {
        super(component, root, nestedBinding);
    }

    /** The included code layout's binding, under the name the TV code screen reads it by. */
    public ProgressToolbarBinding getContent() {
        return nestedBinding;
    }
}
