/*
 * Abstract data binding for an item that holds a bitmap and a checked flag. The is-selected getter
 * reads the checked field, and the is-selected setter passes its value to the abstract setChecked,
 * so each subclass decides how a change reaches its views.
 */
package app.binding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ArBitmapItemBinding extends ViewDataBinding {

    public Boolean checked;

    public Bitmap bitmap;

    public ArBitmapItemBinding(int i, View view, Object obj) {
        super(obj, view, i);
    }

    public abstract void setChecked(Boolean bool);

    public abstract void setImage(Bitmap image);

    public Bitmap getImage() {
        return bitmap;
    }

    public Boolean getIsSelected() {
        return checked;
    }

    public void setIsSelected(Boolean isSelected) {
        setChecked(isSelected);
    }
}
