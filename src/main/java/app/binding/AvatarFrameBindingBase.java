package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarFrameBindingBase extends ViewDataBinding {
    public final View content;
    /** The content view under the name its bindings read. */
    public final View shimmerLayout;

    public AvatarFrameBindingBase(View view, View view2, Object obj) {
        super(obj, view, 0);
        // content is the second view argument, kept apart from the root view.
        this.content = view2;
        this.shimmerLayout = this.content;
    }
}
