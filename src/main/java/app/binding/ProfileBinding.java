/*
 * Holds the views of a profile summary: an avatar image and seven text views for name, level,
 * points, rank, date, status and a count.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

abstract public class ProfileBinding extends ViewDataBinding {
    public final AppCompatTextView countText;

    public final AppCompatImageView avatarImage;

    public final AppCompatTextView nameText;

    public final AppCompatTextView levelText;

    public final AppCompatTextView pointText;

    public final AppCompatTextView rankText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView statusText;

    /**
     * countText is declared first but passed last, while the other views keep their declared
     * order. Callers must therefore pass the count after statusText, or two text views of the same
     * type would silently swap.
     */
    public ProfileBinding(Object component, View rootView, AppCompatImageView avatarImage,
                             AppCompatTextView nameText, AppCompatTextView levelText,
                             AppCompatTextView pointText, AppCompatTextView rankText,
                             AppCompatTextView dateText, AppCompatTextView statusText,
                             AppCompatTextView countText) {
        super(component, rootView, 0);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.levelText = levelText;
        this.pointText = pointText;
        this.rankText = rankText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.countText = countText;
    }
}
