/*
 * Abstract base binding for a row layout with a cover image, an icon, two linear rows, five text
 * views and two dividers, plus an Integer badgeCount and a ReplyData variable. Subclasses
 * implement setBadgeCount and setReply. The getters return the same fields under other names, and
 * setItemConfig and getItemConfig reach badgeCount through the abstract setter and the field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.ixteto.ui.customview.CustomShapeableImageView;
import app.reply.adapter.ReplyData;

public abstract class MusicDetailBaseBinding extends ViewDataBinding {

    public final MaterialTextView countView;

    public final View dividerBottom;

    public final View dividerTop;

    public final LinearLayoutCompat firstRow;

    public final CustomShapeableImageView coverImage;

    public final LinearLayoutCompat secondRow;

    public final MaterialTextView labelView;

    public final ConstraintLayout rootLayout;

    public final MaterialTextView subtitleView;

    public final AppCompatImageView iconImage;

    public final MaterialTextView titleView;

    public final MaterialTextView infoView;

    /**
     * getItemConfig returns this field, so it reflects setBadgeCount only if the subclass stores
     * the value here.
     */
    public Integer badgeCount;

    /**
     * getReply returns this field, so it reflects setReply only if the subclass writes it here.
     */
    public ReplyData itemSelection;

    public MusicDetailBaseBinding(Object _bindingComponent,
            View _root,
            CustomShapeableImageView coverImage,
            AppCompatImageView iconImage,
            LinearLayoutCompat firstRow,
            ConstraintLayout rootLayout,
            LinearLayoutCompat secondRow,
            MaterialTextView titleView,
            MaterialTextView subtitleView,
            MaterialTextView labelView,
            MaterialTextView infoView,
            MaterialTextView countView,
            View dividerTop,
            View dividerBottom) {
        // 0 observable local fields: nothing in this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        this.countView = countView;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.firstRow = firstRow;
        this.coverImage = coverImage;
        this.secondRow = secondRow;
        this.labelView = labelView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.iconImage = iconImage;
        this.titleView = titleView;
        this.infoView = infoView;
    }

    public abstract void setBadgeCount(Integer badgeCount);

    public abstract void setReply(ReplyData reply);

    public ReplyData getReply() {
        return itemSelection;
    }

    public Integer getItemConfig() {
        return badgeCount;
    }

    public void setItemConfig(Integer itemConfig) {
        // Goes through the abstract setter rather than writing badgeCount directly, so whatever
        // the subclass does on set also runs.
        setBadgeCount(itemConfig);
    }

    /**
     * The getters below map to fields under other names: getTextContent gives titleView,
     * getButtonLike gives iconImage, getButtonShowReplies gives firstRow, getTextCreatedTime gives
     * countView, getLayoutSelected gives dividerBottom.
     */
    public MaterialTextView getTextContent() {
        return titleView;
    }

    public CustomShapeableImageView getImageProfile() {
        return coverImage;
    }

    public AppCompatImageView getButtonLike() {
        return iconImage;
    }

    public LinearLayoutCompat getButtonShowReplies() {
        return firstRow;
    }

    public MaterialTextView getTextCreatedTime() {
        return countView;
    }

    public View getLayoutSelected() {
        return dividerBottom;
    }

    public ConstraintLayout getLayoutReply() {
        return rootLayout;
    }

    public MaterialTextView getTextReply() {
        return infoView;
    }
}
