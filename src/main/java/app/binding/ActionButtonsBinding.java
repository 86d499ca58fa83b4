package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base for an action layout with a button, an icon and two labels.
 */
public abstract class ActionButtonsBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final AppCompatImageView iconView;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;
    public String titleText;
    public String subtitleText;
    /**
     * CharSequence keeps styled text intact for the description.
     */
    public CharSequence descriptionText;

    public ActionButtonsBinding(Object _bindingComponent, View _root, MaterialButton materialButton, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(_bindingComponent, _root, 0);
        this.actionButton = materialButton;
        this.iconView = appCompatImageView;
        this.firstLabel = appCompatTextView;
        this.secondLabel = appCompatTextView2;
    }

    // The default candidate card's names (search.pick.CandidateViewHolder2): the vote button, the
    // nickname (secondLabel, which CardBinding2 binds from title) and the content (firstLabel, its description).
    public MaterialButton getBtnVote() {
        return actionButton;
    }

    public AppCompatTextView getTvNickname() {
        return secondLabel;
    }

    public AppCompatTextView getTvContent() {
        return firstLabel;
    }

    /** The image's address (CardBinding2 loads the icon from titleText). */
    public abstract void setThumbnail(String url);

    /**
     * Subclasses are expected to store the value and schedule a rebind.
     */
    public abstract void setDescription(CharSequence charSequence);

    public abstract void setTitle(String str);
}
