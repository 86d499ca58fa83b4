/*
 * Abstract base for a detail card's data binding: a generated subclass passes nine text views into
 * the constructor, which keeps them in final fields, and implements the abstract setters behind
 * the public value fields. Three getters give holders some of these same views under other names.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.util.customview.textview.AutoSizeAwareTextView;

public abstract class DetailTextsBinding extends ViewDataBinding {

    public String valueOne;

    public String valueTwo;

    public boolean showFlagThree;

    public String title;

    public boolean showFlagTwo;

    public boolean showFlagOne;

    public final AutoSizeAwareTextView detailTitle;
    public final AutoSizeAwareTextView detailValue;
    public final AppCompatTextView detailLabel;
    public final AppCompatTextView detailHint;
    public final AppCompatTextView detailUnit;
    public final AppCompatTextView detailNote;
    public final AppCompatTextView detailStatus;
    public final AppCompatTextView detailAction;
    public final AutoSizeAwareTextView detailFooter;

    public abstract void setValueOne(String value);
    public abstract void setValueTwo(String value);
    public abstract void setTitle(String title);
    public abstract void setShowFirst(boolean show);
    public abstract void setShowSecond(boolean show);

    /**
     * Passes 0 as the local field count, so the base observes no fields for this binding.
     */
    public DetailTextsBinding(Object bindingComponent, View root, AutoSizeAwareTextView detailTitle, AppCompatTextView detailLabel, AutoSizeAwareTextView detailValue, AppCompatTextView detailHint, AppCompatTextView detailUnit, AppCompatTextView detailNote, AppCompatTextView detailStatus, AppCompatTextView detailAction, AutoSizeAwareTextView detailFooter) {
        super(bindingComponent, root, 0);
        this.detailTitle = detailTitle;
        this.detailLabel = detailLabel;
        this.detailValue = detailValue;
        this.detailHint = detailHint;
        this.detailUnit = detailUnit;
        this.detailNote = detailNote;
        this.detailStatus = detailStatus;
        this.detailAction = detailAction;
        this.detailFooter = detailFooter;
    }

    // The fee row's autosized titles under the names its holder (search.pick.VoteViewHolder)
    // reads: the fee (tvFeeTitle), the time (tvTimeTitle) and the count (tvCountTitle).
    public AutoSizeAwareTextView getTvStatus() {
        return detailValue;
    }

    /**
     * Each getter returns the constructor's own view, so text set through a getter and through the
     * field lands on one view.
     */
    public AutoSizeAwareTextView getTvTime() {
        return detailFooter;
    }

    public AutoSizeAwareTextView getTvCount() {
        return detailTitle;
    }
}
