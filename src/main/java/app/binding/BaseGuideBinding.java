/*
 * Holds a guide view and a motion layout passed in by a subclass; the binding watches no
 * observable fields, and both references stay fixed after construction.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.HomeGuideView;

public abstract class BaseGuideBinding extends ViewDataBinding {
    public final HomeGuideView guideView;
    public final MotionLayout rootLayout;

    public BaseGuideBinding(Object component, View view,
                               HomeGuideView guideView,
                               MotionLayout rootLayout) {
        super(component, view, 0);

        this.guideView = guideView;
        this.rootLayout = rootLayout;
    }
}
