/*
 * Abstract binding for a single text view with two Boolean flags, which getVisible and getShowing
 * read back.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class ToggleTextBinding extends androidx.databinding.ViewDataBinding {


    public final AppCompatTextView textView;

    public Boolean mFlagA;

    public Boolean mFlagB;

    public ToggleTextBinding(Object _bindingComponent, View _root, AppCompatTextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

    public abstract void setShowing(Boolean showing);

    /** The search history's "see more" row, under the names its adapter and holder read. */
    public AppCompatTextView getTvSeeMore() {
        return textView;
    }

    public Boolean getShowing() {
        return mFlagB;
    }

    public Boolean getVisible() {
        return mFlagA;
    }

    public void setVisible(Boolean visible) {
        // Unlike a plain field write, this calls invalidateAll, so every view of the layout is
        // marked for rebinding.
        mFlagA = visible;
        invalidateAll();
    }
}
