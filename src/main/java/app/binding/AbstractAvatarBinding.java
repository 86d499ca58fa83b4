/*
 * Abstract data-binding base for an avatar row. The constructor fixes one avatar image view and
 * two text views, and public text, gravity and hint fields hold values. Subclasses supply every
 * setter and the level and label getters, so callers can bind through this type without knowing
 * the concrete layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class AbstractAvatarBinding extends androidx.databinding.ViewDataBinding {

    public final CustomShapeableImageView avatarView;

    public final TextView nameView;

    public final TextView nicknameView;
    public String text;

    public int gravity;

    public String hint;

    public AbstractAvatarBinding(Object bindingComponent, View root, CustomShapeableImageView imageViewAvatar, TextView textViewName, TextView textViewNickname) {
        // Passes zero local observable fields, so this base registers no observed objects of its
        // own.
        super(bindingComponent, root, 0);
        this.avatarView = imageViewAvatar;
        this.nameView = textViewName;
        this.nicknameView = textViewNickname;
    }

    public abstract void setGravity(int gravity);

    public abstract void setText(String text);

    public abstract void setLevel(int level);

    public abstract void setLabel(String label);

    public abstract void setHint(String hint);

    /** The level and label last set (read back in the Kotlin property form the search rows use). */
    public abstract int getLevel();

    public abstract String getLabel();
}
