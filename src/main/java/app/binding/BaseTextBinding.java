/*
 * Abstract binding holding one text variable; its constructor forwards the observable-field count
 * i unchanged.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {

    public String mText;

    public BaseTextBinding(int i, View view, Object obj) {
        super(obj, view, i);
    }
}
