/*
 * Abstract binding base for a paged flow with a back icon, a percent bar, a text view and a
 * ViewPager2. It also tracks the current page index, which setStep writes before asking for a full
 * rebind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import io.ixteto.ui.customview.CustomPercentBar;

public abstract class ProgressPagerBindingBase extends ViewDataBinding {

    public final AppCompatImageView iconView;
    /** The iconView view under the name its bindings read. */
    public final AppCompatImageView indicatorImage;

    public final CustomPercentBar progressBar;

    public final AppCompatTextView percentText;

    public final ViewPager2 pager;

    public Integer pageIndex;

    public ProgressPagerBindingBase(Object bindingComponent, View root,
            AppCompatImageView iconView, CustomPercentBar progressBar,
            AppCompatTextView percentText, ViewPager2 pager) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.indicatorImage = this.iconView;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.pager = pager;
    }

    public AppCompatImageView getIvBack() {
        return iconView;
    }

    /**
     * percentText is exposed as the skip text.
     */
    public AppCompatTextView getTvSkip() {
        return percentText;
    }

    public int getStep() {
        // An index that was never set reads as step 0 instead of failing on unboxing.
        return pageIndex == null ? 0 : pageIndex;
    }

    public void setStep(int step) {
        pageIndex = step;
        // invalidateAll marks every binding dirty and requests a rebind; for example, setStep(2)
        // followed by getStep() returns 2.
        invalidateAll();
    }

}
