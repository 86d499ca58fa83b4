/*
 * Holds the views of a voting candidate row and the values bound to them. The title and thumbnail
 * setters store the value and push it into its view, the thumbnail through the image loader; the
 * description and subtitle setters are left to the concrete binding. The getters under the row
 * holder's names return the same views and the stored thumbnail URL.
 */
package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.button.MaterialButton;

/**
 * A pick candidate being voted on (item_search_pick_1st_candidate_voting): image, name, subtitle and the vote button.
 */
public abstract class BaseVotingBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public CharSequence description;
    public String subtitle;
    public String title;

    public BaseVotingBinding(Object component, View root, MaterialButton actionButton, AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        // Passes 0 local fields, so no observable field of this row triggers a rebind.
        super(component, root, 0);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setDescription(CharSequence description);

    public abstract void setSubtitle(String subtitle);

    // The voting candidate row's names (search.pick.CandidateHolder): image, nickname, content.
    private String thumbnailValue;

    public AppCompatImageView getThumbnailView() {
        return iconView;
    }

    public AppCompatTextView getTvNickname() {
        return titleView;
    }

    public AppCompatTextView getTvContent() {
        return subtitleView;
    }

    public String getThumbnail() {
        return thumbnailValue;
    }

    /**
     * Stores the URL first so getThumbnail returns what was last requested, then loads that URL
     * into the icon view.
     */
    public void setThumbnail(String url) {
        thumbnailValue = url;
        imaging.ImageLoader.bindImage(iconView, url);
    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }
}
