package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class ProgressCardBinding extends ViewDataBinding {

    @Nullable
    public String caption;
    @Nullable
    public String subtitle;
    /**
     * These are primitive ints, so they read 0 rather than null until a setter runs.
     */
    public int maxProgress;
    public int progress;
    public int count;
    /**
     * Boxed, so unlike the int fields it can be null.
     */
    @Nullable
    public Boolean loading;

    @NonNull
    public final CustomShapeableImageView coverImage;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView countView;
    @NonNull
    public final AppCompatTextView durationView;

    public ProgressCardBinding(@Nullable Object component, @NonNull View root,
                               @NonNull CustomShapeableImageView image,
                               @NonNull AppCompatImageView icon,
                               @NonNull ProgressBar progress,
                               @NonNull AppCompatTextView title,
                               @NonNull AppCompatTextView subtitle,
                               @NonNull AppCompatTextView count,
                               @NonNull AppCompatTextView duration) {
        // Registers no observable fields.
        super(component, root, 0);
        coverImage = image;
        iconView = icon;
        progressBar = progress;
        titleView = title;
        subtitleView = subtitle;
        countView = count;
        durationView = duration;
    }

    public abstract void setCaption(@Nullable String caption);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setMaxProgress(int maxProgress);

    public abstract void setProgress(int progress);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setCount(int count);

    /**
     * Takes an int, which caps the value at Integer.MAX_VALUE milliseconds, about 24.8 days.
     */
    public abstract void setTimeMillis(int timeMillis);

    /** The card's container (its root), whose context the cover size is read in. */
    public View getContainer() {
        return getRoot();
    }
}
