package app.binding;

import android.view.View;

import androidx.databinding.q_2;

import com.google.android.material.button.MaterialButton;

public abstract class NotificationBinding extends q_2 {

    public final MaterialButton actionButton;

    public NotificationBinding(Object _bindingComponent, View _root,
        MaterialButton actionButton) {
        super(0, _root, _bindingComponent);
        this.actionButton = actionButton;
    }

}
