/*
 * Holds the views of a profile row (an avatar, an edit button, a name and a bio) together with the
 * values bound into them. The name, email and editable values are read back through plain getters,
 * while their setters are left abstract. setThumbnailUrl keeps the url and starts an image load
 * straight into the avatar.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

abstract public class ProfileEditBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final CustomShapeableImageView avatarImage;

    public final AppCompatImageButton editButton;

    public final TextView nameText;

    public final AppCompatTextView bioText;

    public String nameValue;

    public String emailValue;

    public String bioValue;

    public Boolean isEditable;

    public ProfileEditBinding(Object component, View rootView, ConstraintLayout rootLayout,
                                 CustomShapeableImageView avatarImage, AppCompatImageButton editButton,
                                 TextView nameText, AppCompatTextView bioText) {
        // Zero observed local fields.
        super(component, rootView, 0);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.editButton = editButton;
        this.nameText = nameText;
        this.bioText = bioText;
    }

    public abstract void setEditable(Boolean editable);

    public abstract void setEmail(String emailValue);

    public abstract void setName(String nameValue);

    /** The values as the chat user-selection rows read them back. */
    public String getName() {
        return nameValue;
    }

    public String getEmail() {
        return emailValue;
    }

    public Boolean getEditable() {
        return isEditable;
    }

    /** The profile picture of the row. */
    public String thumbnailUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String url) {
        thumbnailUrl = url;
        // Glide.with(avatarImage) ties the request to the view's lifecycle, so it is dropped when
        // the host goes away. Each call starts a new load into the same view and replaces any
        // earlier one.
        com.bumptech.glide.Glide.with(avatarImage).load(url).into(avatarImage);
    }
}
