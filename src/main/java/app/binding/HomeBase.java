package app.binding;

import android.view.View;

import androidx.databinding.q_2;

public abstract class HomeBase extends q_2 {

    public final BaseGuideBinding holder;

    public HomeBase(Object bindingComponent, View root, BaseGuideBinding holder) {
        // Passes 1, as EditProfileBase2 does. Bases without a nested binding pass 0.
        super(1, root, bindingComponent);
        this.holder = holder;
    }

}
