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
        this.iconView = icon;
        this.subtitleView = tvCaption;
        this.hintView = tvSubtitle;
    }

    // The views and values under the names the grid footer's binding and adapter use.
    public final AppCompatImageView iconView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView hintView;

    /** Whether the next page is loading (the spinner shows unless the list ended). */
    public Boolean done;

    public String hint;

    public String subtitle;

    public Boolean checked;

    public Boolean getLoading() {
        return done;
    }

    public void setLoading(Boolean loading) {
        done = loading;
        invalidateAll();
    }

    /** Whether the list has ended (the hint shows). */
    public Boolean getListEnd() {
        return visible;
    }

    public void setListEnd(Boolean listEnd) {
        setVisible(listEnd);
    }

    /** Whether the account is private (the lock and its subtitle show). */
    public Boolean getPrivateAccount() {
        return checked;
    }

    public void setPrivateAccount(Boolean privateAccount) {
        setChecked(privateAccount);
    }

    public String getHint() {
        return hint;
    }

    public String getSubtitle() {
        return subtitle;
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
