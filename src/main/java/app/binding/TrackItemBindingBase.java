package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import io.ixteto.ui.customview.CustomShapeableImageView;

/**
 * A searched sound in the search history (item_search_browser_history_sound): cover, title, subtitle and a delete button.
 */
public abstract class TrackItemBindingBase extends ViewDataBinding {
    public final TextView subtitleView;
    public final TextView titleView;
    public final AppCompatImageView imgDelete;
    public final CustomShapeableImageView coverImage;
    public String title;
    public String subtitle;
    public String coverUrl;

    public TrackItemBindingBase(View root, TextView subtitleView, TextView titleView, AppCompatImageView imgDelete, CustomShapeableImageView coverImage, Object component) {
        super(component, root, 0);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.imgDelete = imgDelete;
        this.coverImage = coverImage;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
