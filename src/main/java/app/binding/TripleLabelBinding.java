/*
 * Abstract binding base that keeps three text views for its subclass and declares no bound values.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TripleLabelBinding extends ViewDataBinding {

    public final AppCompatTextView labelA;

    public final AppCompatTextView labelB;

    public final AppCompatTextView labelC;

    public TripleLabelBinding(Object bindingComponent, View root, AppCompatTextView labelA,
            AppCompatTextView labelB, AppCompatTextView labelC) {
        // The 0 means there are no observable fields to watch.
        super(bindingComponent, root, 0);
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
    }

}
