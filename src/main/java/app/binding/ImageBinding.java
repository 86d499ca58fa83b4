/*
 * Abstract base binding that holds the single image view of its layout and declares no observable
 * local fields.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView ivImage;

    public ImageBinding(Object _bindingComponent, android.view.View _root, androidx.appcompat.widget.AppCompatImageView ivImage) {
        super(_bindingComponent, _root, 0);
        this.ivImage = ivImage;
    }

}
