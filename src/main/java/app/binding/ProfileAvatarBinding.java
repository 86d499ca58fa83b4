/*
 * Abstract binding for a profile avatar with an action button. It stores the two views and a
 * Profile variable that stays null until a subclass assigns it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.ixteto.core.data.model.Profile;

public abstract class ProfileAvatarBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final ImageView avatar;
    public Profile mProfile;

    public ProfileAvatarBinding(Object _bindingComponent, View _root, MaterialButton button, ImageView avatar
    ) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.avatar = avatar;
    }
}
