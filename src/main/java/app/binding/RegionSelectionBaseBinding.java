package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class RegionSelectionBaseBinding extends ViewDataBinding {

    public final AbstractRegionListBinding buttonGroup;
    /** The buttonGroup view under the name its bindings read. */
    public final AbstractRegionListBinding regionList;

    public final AppCompatButton primaryButton;
    public final MaterialButton secondaryButton;

    public RegionSelectionBaseBinding(Object component, View view, AbstractRegionListBinding buttonGroup, AppCompatButton primaryButton, MaterialButton secondaryButton) {
        // This passes 1 where the view-only bases pass 0. It is also the base that holds one
        // nested binding, buttonGroup.
        super(component, view, 1);

        this.buttonGroup = buttonGroup;
        this.regionList = this.buttonGroup;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    // The region screen's names: the included country list, and its two buttons in the order the
    // binding takes them.
    public AbstractRegionListBinding getRegionList() {
        return buttonGroup;
    }

    public AppCompatButton getBtnClose() {
        return primaryButton;
    }

    public MaterialButton getBtnExpand() {
        return secondaryButton;
    }
}
