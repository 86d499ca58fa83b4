/*
 * Abstract binding for a bottom sheet layout with a coordinator root, a clearable search field, a
 * close icon and a full-screen sheet container. A concrete subclass supplies the views and
 * implements setExpanded, which feeds the mExpanded variable.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.EditTextWithClear;
import io.ixteto.util.customview.constraint.FullScreenBottomSheetLayout;

public abstract class BottomSheetBinding extends ViewDataBinding {

    public final CoordinatorLayout root;
    public final EditTextWithClear searchField;
    public final AppCompatImageView closeIcon;
    public final FullScreenBottomSheetLayout sheet;
    /**
     * Holds the expanded flag that the subclass's setExpanded stores; it is null until set.
     */
    public Boolean mExpanded;
    /** The search field and close icon under the music sheet's names. */
    public final EditTextWithClear editText;
    /**
     * Same object as closeIcon, just as editText is the same object as searchField, so a change
     * made through either name shows through the other.
     */
    public final AppCompatImageView imgBack;

    public BottomSheetBinding(Object _bindingComponent, View _root, CoordinatorLayout root, EditTextWithClear searchField, AppCompatImageView closeIcon, FullScreenBottomSheetLayout sheet
    ) {
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.searchField = searchField;
        this.closeIcon = closeIcon;
        this.sheet = sheet;
        this.editText = searchField;
        this.imgBack = closeIcon;
    }

    public abstract void setExpanded(Boolean expanded);

}
