/*
 * Holds the views of an overlay layout whose root is a FrameLayout: an animated text inside its
 * own container, an animation view and a blur view. The constructor only stores the views it is
 * given, so the inflating code can reach each one by field, and getRoot hands back that
 * FrameLayout for attaching to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import io.ixteto.lib.blur.BlurView;
import io.ixteto.util.widget.WebpAnimationView;

/**
 * View binding of the animated text overlay that the home screens include: a text that animates
 * over a blurred screen.
 */
public final class ToolbarBinding2 implements ViewBinding {
    private final FrameLayout rootView;
    public final MaterialTextView animatedText;
    public final FrameLayout animatedTextContainer;
    public final WebpAnimationView animatedView;
    public final BlurView screenBlur;

    public ToolbarBinding2(FrameLayout rootView, MaterialTextView animatedText, FrameLayout animatedTextContainer,
            WebpAnimationView animatedView, BlurView screenBlur) {
        this.rootView = rootView;
        this.animatedText = animatedText;
        this.animatedTextContainer = animatedTextContainer;
        this.animatedView = animatedView;
        this.screenBlur = screenBlur;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
