/*
 * Abstract binding for a circular progress indicator with a normal icon and an error icon. It
 * holds the progress value and the loading flag as variables, and a concrete subclass implements
 * the two setters that feed them.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressIndicatorBinding extends ViewDataBinding {

    public final CircularProgressIndicator indicator;
    public final AppCompatImageView icon;
    public final AppCompatImageView errorIcon;
    public Integer mProgress;
    public Boolean mLoading;

    public ProgressIndicatorBinding(Object _bindingComponent, View _root, CircularProgressIndicator indicator, AppCompatImageView icon, AppCompatImageView errorIcon
    ) {
        super(_bindingComponent, _root, 0);
        this.indicator = indicator;
        this.icon = icon;
        this.errorIcon = errorIcon;
    }

    public abstract void setProgress(Integer progress);

    public abstract void setLoading(Boolean loading);

}
