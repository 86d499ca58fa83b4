/*
 * Abstract data binding for a card header that holds an avatar image view and two text views, and
 * leaves the title and subtitle setters to a subclass. Only the image URL is handled here: setting
 * it stores the value and hands the view and URL to the image loader at once.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class CardHeaderBinding extends ViewDataBinding{
    
    public CardHeaderBinding(Object _bindingComponent, View _root, CustomShapeableImageView avatar, TextView first, TextView second) {
        super(_bindingComponent, _root, 0);
        this.imageView = avatar;
        this.firstView = first;
        this.secondView = second;
    }  
    
    public final CustomShapeableImageView imageView;
    
    public final TextView firstView;
    
    public final TextView secondView;
    
    public String title;
    
    public abstract void setTitle(String value);
    
    public String subtitle;
    
    public abstract void setSubtitle(String value);
    
    public String caption;

    private String imageUrlValue;

    /** The image shown in the card, as the sound rows set it. */
    public String getImageUrl() {
        return imageUrlValue;
    }

    public void setImageUrl(String url) {
        imageUrlValue = url;
        // This loads straight away, not through a dirty flag and executeBindings, so each call
        // reloads even when the URL is unchanged.
        imaging.ImageLoader.bindImage(imageView, url);
    }
}
