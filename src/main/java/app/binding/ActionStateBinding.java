package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * flagTwo has no setter; setChecked and setVisible take Boolean, which may be null.
 */
public abstract class ActionStateBinding extends ViewDataBinding{
    
    public ActionStateBinding(Object _bindingComponent, View _root, AppCompatImageView icon, AppCompatTextView tvCaption, AppCompatTextView tvSubtitle) {
        super(_bindingComponent, _root, 0);
        this.imageView = icon;
        this.firstTextView = tvCaption;
        this.secondTextView = tvSubtitle;
    }
    
    public final AppCompatImageView imageView;
    
    public final AppCompatTextView firstTextView;
    
    public final AppCompatTextView secondTextView;
    
    public Boolean visible;

    public abstract void setVisible(Boolean value);
    
    public String textOne;

    public abstract void setHint(String value);
    
    public String textTwo;

    public abstract void setSubtitle(String value);
    
    public Boolean flagTwo;
    
    public Boolean flagOne;

    public abstract void setChecked(Boolean value);

}
