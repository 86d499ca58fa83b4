/*
 * Holds a divider row's views and state fields, and maps a second set of property names onto them.
 * Each setter here forwards to one of the abstract setters, and each getter reads a field
 * directly. The Boolean state fields can be null, and the Boolean readers turn null into false.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class BaseDividerItemBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    
    public final View dividerBottom;
    public final View dividerTop;
    public final AppCompatImageView iconView;
    public final MaterialTextView labelOne;
    public final MaterialTextView labelTwo;
    
    public Boolean expanded;
    public Boolean flag;
    public float score;
    public String text;
    public String[] tags;

    public BaseDividerItemBinding(Object obj, View view, View dividerTop, AppCompatImageView iconView, MaterialTextView labelOne, MaterialTextView labelTwo, View dividerBottom) {
        super(obj, view, 0);
        this.dividerTop = dividerTop;
        this.iconView = iconView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.dividerBottom = dividerBottom;
    }

    public abstract void setExpanded(Boolean bool);

    public boolean extendable;

    public abstract void setIsDividerVisible(Boolean isDividerVisible);

    public abstract void setVerticalMarginSpacing(float verticalMarginSpacing);

    public abstract void setTagList(String[] tagList);

    public abstract void setTitle(String title);

    public View getExtendableView() {
        return dividerBottom;
    }

    public MaterialTextView getContentView() {
        return labelOne;
    }

    /**
     * A null flag and a FALSE flag both read as not visible.
     */
    public boolean isVisible() {
        return Boolean.TRUE.equals(flag);
    }

    public void setVisible(boolean visible) {
        setIsDividerVisible(visible);
    }

    public boolean getExtendable() {
        return extendable;
    }

    public void setExtendable(boolean extendable) {
        // Unlike the other setters, this one writes its field directly and calls no abstract
        // setter.
        this.extendable = extendable;
    }

    /**
     * Returns true only when expanded is exactly FALSE, so a null expanded reads as not collapsed.
     */
    public boolean isCollapsed() {
        return Boolean.FALSE.equals(expanded);
    }

    public void setCollapsed(boolean collapsed) {
        // Inverts the value before forwarding, e.g. setCollapsed(true) calls setExpanded(false).
        setExpanded(!collapsed);
    }

    public int getContentSpacing() {
        // The cast truncates toward zero, e.g. a score of 12.7 gives 12 and -1.5 gives -1.
        return (int) score;
    }

    public void setContentSpacing(int contentSpacing) {
        // The int widens to float before forwarding, e.g. 8 becomes 8.0f.
        setVerticalMarginSpacing(contentSpacing);
    }

    public String getNoticeTitle() {
        return text;
    }

    public void setNoticeTitle(String noticeTitle) {
        setTitle(noticeTitle);
    }

    public String[] getNoticeContents() {
        return tags;
    }

    public void setNoticeContents(String[] noticeContents) {
        setTagList(noticeContents);
    }
}
