/*
 * Abstract binding base for a user row with an avatar, an icon, a nickname and a content text;
 * name, subtitle and time are plain mutable fields, and setters for name, subtitle and title are
 * left abstract for subclasses.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class UserInfoBinding extends ViewDataBinding {

    public String name;

    public String subtitle;

    public String time;

    public final CustomShapeableImageView avatar;
    public final AppCompatImageView icon;
    public final AppCompatTextView nickname;
    public final AppCompatTextView content;

    /**
     * The two text views are stored in order: nickname first, then content.
     */
    public UserInfoBinding(Object obj, View view, CustomShapeableImageView customShapeableImageView, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, 0);
        this.avatar = customShapeableImageView;
        this.icon = appCompatImageView;
        this.nickname = appCompatTextView;
        this.content = appCompatTextView2;
    }

    public abstract void setName(String str);

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String title);
}
