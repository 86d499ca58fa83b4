/*
 * Abstract binding base that reorders its constructor arguments into ViewDataBinding's component,
 * root and field count order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase3
        extends ViewDataBinding {

    public ViewBindingBase3(final int localFieldCount, final View view,
            final Object MEnds) {
        super(MEnds, view, localFieldCount);
    }
}
