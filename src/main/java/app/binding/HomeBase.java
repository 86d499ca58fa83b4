package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HomeBase extends ViewDataBinding {

    public final BaseGuideBinding holder;
    /** The holder view under the name its bindings read. */
    public final BaseGuideBinding guideBinding;

    public HomeBase(Object bindingComponent, View root, BaseGuideBinding holder) {
        // Passes 1, as EditProfileBase2 does. Bases without a nested binding pass 0.
        super(bindingComponent, root, 1);
        this.holder = holder;
        this.guideBinding = this.holder;
    }

    /** The onboarding guide overlay, under the name the home tab reads. */
    public BaseGuideBinding getOnboardingOverlay() {
        return holder;
    }

}
