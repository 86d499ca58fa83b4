/*
 * Holds a single MaterialButton action for a notification layout, keeping its reference with no
 * bound values or watched fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class NotificationBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public NotificationBinding(Object _bindingComponent, View _root,
        MaterialButton actionButton) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
    }

}
