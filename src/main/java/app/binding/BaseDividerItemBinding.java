package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * A row with dividers above and below an icon and two labels. score is a primitive float starting
 * at 0; the Boolean, String and String[] fields start null.
 */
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

    /**
     * labelOne and labelTwo share a type, so passing them in the wrong order still compiles.
     */
    public BaseDividerItemBinding(Object obj, View view, View dividerTop, AppCompatImageView iconView, MaterialTextView labelOne, MaterialTextView labelTwo, View dividerBottom) {
        super(obj, view, 0);
        this.dividerTop = dividerTop;
        this.iconView = iconView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.dividerBottom = dividerBottom;
    }

    public abstract void setExpanded(Boolean bool);
}
