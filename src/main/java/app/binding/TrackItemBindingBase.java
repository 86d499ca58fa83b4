package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import io.ixteto.ui.customview.CustomShapeableImageView;

/**
 * A searched sound in the search history (item_search_browser_history_sound): cover, title,
 * subtitle and a delete button; the generated sound row base {@link SoundItemBinding3} with the
 * view names its binding uses.
 */
public abstract class TrackItemBindingBase extends SoundItemBinding3 {
    public final TextView subtitleView;
    public final TextView titleView;
    public final AppCompatImageView imgDelete;
    public final CustomShapeableImageView coverImage;
    public String coverUrl;

    public TrackItemBindingBase(View root, TextView subtitleView, TextView titleView, AppCompatImageView imgDelete, CustomShapeableImageView coverImage, Object component) {
        super(root, subtitleView, titleView, imgDelete, coverImage, component);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.imgDelete = imgDelete;
        this.coverImage = coverImage;
    }

    @Override
    public void setCover(String cover) {
        this.coverUrl = cover;
        super.setCover(cover);
    }
}
