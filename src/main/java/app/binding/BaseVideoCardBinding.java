/*
 * A binding base for a video card whose thumbnail, play and pause icons, controls, TextureView,
 * time labels and progress view are fixed in the constructor; a subclass supplies setVideoUrl and
 * setAvatarUrl.
 */
package app.binding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class BaseVideoCardBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The video URL variable for the subclass's bindings; it stays null until assigned.
     */
    public String mVideoUrl;
    public final ConstraintLayout controlsLayout;
    public final ImageView pauseIcon;
    public final TextureView videoView;
    public final ImageView playIcon;
    public final TextView totalTime;
    public final CustomShapeableImageView thumbnail;
    public final View progressBar;
    public final TextView currentTime;

    /**
     * Arguments follow layout order: the first ImageView is playIcon and the second pauseIcon, the
     * first TextView is currentTime and the second totalTime.
     */
    public BaseVideoCardBinding(Object obj, View view, CustomShapeableImageView customShapeableImageView, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, TextureView textureView, TextView textView, TextView textView2, View view2) {
        super(obj, view, 0);
        this.thumbnail = customShapeableImageView;
        this.playIcon = imageView;
        this.pauseIcon = imageView2;
        this.controlsLayout = constraintLayout;
        this.videoView = textureView;
        this.currentTime = textView;
        this.totalTime = textView2;
        this.progressBar = view2;
    }

    public abstract void setVideoUrl(String str);

    public abstract void setAvatarUrl(String avatarUrl);
}
