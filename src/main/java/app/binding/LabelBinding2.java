package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.q_2;

/**
 * Base holding one label view.
 */
public abstract class LabelBinding2 extends q_2 {

    public final TextView labelView;

    public LabelBinding2(Object bindingComponent, View root, TextView labelView) {
        super(0, root, bindingComponent);
        this.labelView = labelView;
    }
}
