/*
 * Abstract frame layout that stores one ViewParam and leaves binding to subclasses. setViewParam
 * only stores the value and does not call bind, so callers must bind separately.
 */
package ui.viewparam;

import android.content.Context;
import android.util.AttributeSet;

import ui.binding.BindingFrameLayout;

/**
 * View that holds a {@link ViewParam} and binds it.
 *
 * @see ViewParam
 */
public abstract class ViewParamHolderView extends BindingFrameLayout {

    public ViewParam viewParam;

    public final ViewParam getViewParam() {
        return this.viewParam;
    }

    public final void setViewParam(ViewParam viewParam) {
        this.viewParam = viewParam;
    }

    public abstract void bind(ViewParam param);

    public ViewParamHolderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
