/*
 * Abstract data-binding base for a card layout. The constructor stores six views supplied by a
 * concrete binding, and the class declares public variable fields and abstract setters for that
 * binding to implement. The fields are plain storage with no dirty tracking of their own, so
 * writing one directly marks nothing for rebinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class BaseCardBinding2 extends androidx.databinding.ViewDataBinding {

    public String subtitle;

    public String caption;

    public String title;

    public Boolean selected;

    public Boolean playing;

    public Boolean muted;

    /**
     * label has no setter in this class, and setLoading below has no matching field here.
     */
    public CharSequence label;

    public Boolean favorite;

    public final MaterialButton actionButton;

    public final CustomShapeableImageView coverImage;

    public final AppCompatImageView statusIcon;

    public final CircularProgressIndicator progressIndicator;

    public final AppCompatTextView primaryLabel;

    public final AppCompatTextView secondaryLabel;

    public BaseCardBinding2(Object component, View root, MaterialButton actionButton,
                            CustomShapeableImageView coverImage,
                            AppCompatImageView statusIcon,
                            CircularProgressIndicator progressIndicator,
                            AppCompatTextView primaryLabel,
                            AppCompatTextView secondaryLabel) {
        // The 0 is the number of observable local fields passed to ViewDataBinding.
        super(component, root, 0);
        this.actionButton = actionButton;
        this.coverImage = coverImage;
        this.statusIcon = statusIcon;
        this.progressIndicator = progressIndicator;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    public abstract void setSubtitle(String sub);

    public abstract void setCaption(String content);

    public abstract void setTitle(String title);

    public abstract void setSelected(Boolean select);

    public abstract void setPlaying(Boolean playing);

    public abstract void setMuted(Boolean mute);

    public abstract void setFavorite(Boolean fav);

    public abstract void setLoading(Boolean bool);
}
