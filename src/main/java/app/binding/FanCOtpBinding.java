package app.binding;

import android.view.View;

/**
 * The FanC code screen's binding (activity_fanc_otp, SettingOtpBinding) as its collectors read it: the
 * toolbar host with its root view, over which the screen's warnings show.
 */
public abstract class FanCOtpBinding extends ToolbarHostBinding {
    public final View rootView;

    public FanCOtpBinding(Object bindingComponent, View root, ProgressToolbarBinding toolbar) {
        super(bindingComponent, root, toolbar);
        this.rootView = root;
    }
}
