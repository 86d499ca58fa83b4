/*
 * Holds one image button and one image view as final references fixed at construction, and passes
 * 0 to ViewDataBinding, so no observable fields are watched.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCreatorRadiantBinding extends ViewDataBinding {

    public final AppCompatImageButton button;

    public final AppCompatImageView image;

    public AbstractCreatorRadiantBinding(Object obj, View view, AppCompatImageButton appCompatImageButton, AppCompatImageView appCompatImageView) {
        super(obj, view, 0);
        this.button = appCompatImageButton;
        this.image = appCompatImageView;
    }
}
