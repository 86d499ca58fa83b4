/*
 * Abstract binding base with one title string and no views, whose constructor reorders its
 * arguments into ViewDataBinding's component, root, field-count order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding4 extends ViewDataBinding {

    public String titleText;

    public SingleTextBinding4(int localFieldCount, View view, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }

}
