/*
 * View binding for a missed-call row. bind finds each required child by id under the given root
 * and builds the binding, and getRoot hands back that root. It involves no variables and no
 * rebinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import io.ixteto.th.R;
import androidx.viewbinding.ViewBinding;
import utils.ViewUtils;

public final class MissedCallItemBinding implements ViewBinding {

    public final View container;
    public final AppCompatImageView iconMissed;
    public final ConstraintLayout rootView;
    public final MaterialTextView textDescription;
    public final MaterialTextView textPoint;

    public MissedCallItemBinding(ConstraintLayout rootView, View container, AppCompatImageView iconMissed, MaterialTextView textDescription, MaterialTextView textPoint) {
        this.rootView = rootView;
        this.container = container;
        this.iconMissed = iconMissed;
        this.textDescription = textDescription;
        this.textPoint = textPoint;
    }

    /**
     * Looks the children up one after another, and id always holds the id of the last lookup, so
     * the exception names the view that is missing. Example: with container found but iconMissed
     * absent, the message carries the resource name of R.id.iconMissed.
     */
    public static MissedCallItemBinding bind(View view) {
        View container;
        int id = R.id.container;
        container = ViewUtils.findChildViewById(view, id);
        if (container != null) {
            id = R.id.iconMissed;
            AppCompatImageView iconMissed = (AppCompatImageView) ViewUtils.findChildViewById(view, id);
            if (iconMissed != null) {
                id = R.id.textDescription;
                MaterialTextView textDescription = (MaterialTextView) ViewUtils.findChildViewById(view, id);
                if (textDescription != null) {
                    id = R.id.textPoint;
                    MaterialTextView textPoint = (MaterialTextView) ViewUtils.findChildViewById(view, id);
                    if (textPoint != null) {
                        // The root must itself be a ConstraintLayout, or the cast throws
                        // ClassCastException.
                        return new MissedCallItemBinding((ConstraintLayout) view, container, iconMissed, textDescription, textPoint);
                    }
                }
            }
        }
        // Reached only when a lookup returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
