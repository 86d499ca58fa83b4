package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a single image view with an image name.
 */
public abstract class ImageBinding2 extends ViewDataBinding {

    public ImageBinding2(Object bindingComponent, View root, AppCompatImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

    public final AppCompatImageView imageView;
    public String imageName;
}
