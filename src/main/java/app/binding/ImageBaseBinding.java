/*
 * Abstract base binding that keeps a layout's avatar image view and root ConstraintLayout as final
 * fields for subclasses to bind.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class ImageBaseBinding extends androidx.databinding.ViewDataBinding {

    public final CustomShapeableImageView avatarView;
    public final ConstraintLayout rootLayout;

    /**
     * The 0 tells ViewDataBinding that no local observable fields are registered.
     */
    public ImageBaseBinding(Object obj, View view, CustomShapeableImageView customShapeableImageView, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.avatarView = customShapeableImageView;
        this.rootLayout = constraintLayout;
    }
}
