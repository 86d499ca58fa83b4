/*
 * Holds a frame layout and a toolbar kept as a ViewStubProxy, which stands in for a stub view
 * until that stub is inflated.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewStubProxy;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    public static final int layoutFlag = 0;

    public final FrameLayout frame;

    public final ViewStubProxy toolbar;

    public FrameBinding(Object obj, View view, FrameLayout frameLayout, ViewStubProxy toolbar) {
        super(obj, view, 0);
        this.frame = frameLayout;
        this.toolbar = toolbar;
    }
}
