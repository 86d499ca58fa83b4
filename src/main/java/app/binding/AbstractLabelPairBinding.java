/*
 * Holds a constraint layout with two text views, plus two mutable label strings that are not tied
 * to the views here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLabelPairBinding extends ViewDataBinding {

    public String firstLabel;

    public String secondLabel;

    public final ConstraintLayout root;

    public final TextView firstText;

    public final TextView secondText;

    public AbstractLabelPairBinding(Object obj, View view, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.root = constraintLayout;
        this.firstText = textView;
        this.secondText = textView2;
    }

    /**
     * Takes one string; which text view or label field it changes is decided by the subclass.
     */
    public abstract void setLabel(String str);
}
