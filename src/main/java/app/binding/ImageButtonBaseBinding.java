/*
 * Abstract binding base that holds one close image button and a public RecyclerView adapter slot
 * for subclasses to bind, with no observable local fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView.Adapter;

public abstract class ImageButtonBaseBinding extends ViewDataBinding {
    public final AppCompatImageButton closeButton;
    public Adapter adapter;

    public ImageButtonBaseBinding(Object component, View parent, AppCompatImageButton closeButton) {
        super(component, parent, 0);
        this.closeButton = closeButton;
    }
}
