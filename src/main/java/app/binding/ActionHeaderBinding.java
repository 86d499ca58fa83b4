/*
 * Holds the views of one layout, which are a button, an icon and three text views, as final fields
 * assigned once in the constructor, along with a presenter of type PickRankInfo.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.valbetor.PickRankInfo;

public abstract class ActionHeaderBinding extends androidx.databinding.ViewDataBinding {
    public ActionHeaderBinding(Object _bindingComponent, View _root, MaterialButton actionButton, AppCompatImageView iconView, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView footerText) {
        // The 0 tells ViewDataBinding that there are no observable local fields to watch.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public final MaterialButton actionButton;
    public final AppCompatImageView iconView;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView footerText;
    /**
     * Assigning presenter directly marks nothing dirty and requests no rebind.
     */
    public PickRankInfo presenter;
}
