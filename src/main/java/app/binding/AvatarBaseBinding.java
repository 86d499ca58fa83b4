/*
 * Abstract data-binding base for an avatar row. It holds the avatar image, name and phone views
 * passed in by a subclass, plus three plain text fields, and leaves setName and setPhone for the
 * subclass to implement.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class AvatarBaseBinding extends ViewDataBinding  {

    public final CustomShapeableImageView avatarView;

    public final AppCompatTextView nameView;

    public final AppCompatTextView phoneView;

    public CharSequence descriptionText;

    public String nameText;

    public String phoneText;

    public AvatarBaseBinding(Object bindingComponent, View root,
                             CustomShapeableImageView avatarView,
                             AppCompatTextView nameView,
                             AppCompatTextView phoneView) {
        // The 0 is the local field count, so this binding observes no fields of its own.
        super(bindingComponent, root, 0);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.phoneView = phoneView;
    }

    public abstract void setName(String name);

    public abstract void setPhone(String phone);
}
