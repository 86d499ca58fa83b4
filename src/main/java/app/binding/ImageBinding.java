package app.binding;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding holding only an image view, with no bound variables.
 */
public abstract class ImageBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView ivImage;

    public ImageBinding(Object _bindingComponent, android.view.View _root, androidx.appcompat.widget.AppCompatImageView ivImage) {
        super(0, _root, _bindingComponent);
        this.ivImage = ivImage;
    }

}
