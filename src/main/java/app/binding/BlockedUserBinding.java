/*
 * Abstract holder for a blocked-user row. It keeps the action button, avatar, name and info views
 * that a subclass passes in, plus the BlockUser value for binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.ixteto.core.data.model.response.BlockUser;
import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class BlockedUserBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final CustomShapeableImageView avatarImage;
    public final TextView nameText;
    public final TextView infoText;

    public BlockedUserBinding(Object bindingComponent, View rootView, MaterialButton actionButton,
            CustomShapeableImageView avatarImage, TextView nameText, TextView infoText) {
        // The 0 means this binding observes no fields, so it sets up no field listeners.
        super(bindingComponent, rootView, 0);
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.infoText = infoText;
    }

    /**
     * A plain public field: assigning it marks nothing dirty and requests no rebind.
     */
    public BlockUser blockUser;

}
