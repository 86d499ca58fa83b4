/*
 * Holds three text views for an option sheet and a highlighted flag. It exposes them through
 * camera, delete and library getters and a show-delete setter and getter.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LibraryCameraBaseBinding extends ViewDataBinding {
    public LibraryCameraBaseBinding(Object component, View view, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView captionView) {
        super(component, view, 0);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
    }

    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView captionView;
    public Boolean highlighted;

    // The avatar sheet's names for its options (the order its binding hands them in) and the
    // delete option's visibility.
    public AppCompatTextView getTvCamera() {
        return titleView;
    }

    public AppCompatTextView getTvDelete() {
        return subtitleView;
    }

    public AppCompatTextView getTvLibrary() {
        return captionView;
    }

    /**
     * Stores the flag in highlighted, which getShowDelete returns, then only schedules a pass, so
     * nothing here changes a view's visibility directly.
     */
    public void setShowDelete(Boolean showDelete) {
        highlighted = showDelete;
        requestRebind();
    }

    public Boolean getShowDelete() {
        return highlighted;
    }
}
