/*
 * A binding base for a title bar that holds only its back image button and observes no local
 * fields.
 */
package app.binding;

import android.view.View;

public abstract class BaseTitleBarBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageButton backButton;

    public BaseTitleBarBinding(Object obj, View view, androidx.appcompat.widget.AppCompatImageButton appCompatImageButton) {
        super(obj, view, 0);
        this.backButton = appCompatImageButton;
    }
}
