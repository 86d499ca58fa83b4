/*
 * Abstract base that holds two image views, a text view and one string, and exposes them through
 * getters under other names.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class UserItemBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Read and written only through getTitle and setTitle in this class.
     */
    public String subtitle;
    public final AppCompatImageView iconView;
    public final AppCompatImageView badgeView;
    public final AppCompatTextView nameView;

    public UserItemBaseBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        this.iconView = appCompatImageView;
        this.badgeView = appCompatImageView2;
        this.nameView = appCompatTextView;
    }

    /** The search history keyword row's views and text, under the names its holder reads. */
    public AppCompatTextView getTvContent() {
        return nameView;
    }

    public AppCompatImageView getImgHistory() {
        return badgeView;
    }

    public AppCompatImageView getImgDelete() {
        return iconView;
    }

    public String getTitle() {
        return subtitle;
    }

    /**
     * Stores the string and calls invalidateAll, which marks all binding expressions dirty and
     * requests a rebind.
     */
    public void setTitle(String title) {
        this.subtitle = title;
        invalidateAll();
    }
}
