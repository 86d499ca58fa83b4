package app.binding;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a captioned image with a checked state; subclasses apply the fields.
 */
public abstract class ImageTextBinding3 extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView ivImage;
    public final androidx.appcompat.widget.AppCompatTextView tvCaption;
    public String caption;
    public Boolean isChecked;

    public ImageTextBinding3(Object _bindingComponent, android.view.View _root, androidx.appcompat.widget.AppCompatImageView ivImage, androidx.appcompat.widget.AppCompatTextView tvCaption) {
        super(_bindingComponent, _root, 0);
        this.ivImage = ivImage;
        this.tvCaption = tvCaption;
    }

    public abstract void setCaption(String caption);

    /** The recommended keyword row, under the names its adapter and holder read. */
    public androidx.appcompat.widget.AppCompatTextView getTvKeyword() {
        return tvCaption;
    }

    public androidx.appcompat.widget.AppCompatImageView getIcon() {
        return ivImage;
    }

    /** Whether the keyword ranks in the top three (the row's checked look). */
    public Boolean getIsTopRank() {
        return isChecked;
    }

    public void setIsTopRank(Boolean isTopRank) {
        isChecked = isTopRank;
        invalidateAll();
    }
}
