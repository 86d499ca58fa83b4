/*
 * Abstract binding base for a web page screen: it fixes a toolbar icon, a circular progress
 * indicator, a label and the WebView at construction, keeps the page url as a mutable field, and
 * exposes the label under a second name and the icon as the back button.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class WebViewBindingBase extends ViewDataBinding {

    public String url;

    public final AppCompatImageView icon;
    public final CircularProgressIndicator progress;
    public final AppCompatTextView label;
    /** The label view under the name its bindings read. */
    public final AppCompatTextView titleView;
    public final WebView webView;

    public WebViewBindingBase(Object obj, View view, AppCompatImageView appCompatImageView, CircularProgressIndicator circularProgressIndicator, AppCompatTextView appCompatTextView, WebView webView) {
        super(obj, view, 0);
        this.icon = appCompatImageView;
        this.progress = circularProgressIndicator;
        this.label = appCompatTextView;
        // Both fields hold the same object, so a change through either reaches one view.
        this.titleView = this.label;
        this.webView = webView;
    }

    /** The screen's back button (the toolbar icon). */
    public AppCompatImageView getBtnBack() {
        return icon;
    }
}
