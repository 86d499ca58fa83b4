/*
 * Abstract binding that holds a single CircularProgressIndicator, assigned once in the
 * constructor, with no variables and no observed fields.
 */
package app.binding;

import android.view.View;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressIndicatorBinding2 extends androidx.databinding.ViewDataBinding {
    public ProgressIndicatorBinding2(Object _bindingComponent, View _root, CircularProgressIndicator progressIndicator) {
        super(_bindingComponent, _root, 0);
        this.progressIndicator = progressIndicator;
    }

    public final CircularProgressIndicator progressIndicator;
}
