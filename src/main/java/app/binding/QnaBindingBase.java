/*
 * Abstract binding base for a row layout: it fixes two icons, three ConstraintLayout rows and five
 * text views at construction, keeps the item and title as mutable fields, and requires subclasses
 * to implement setters for title, item and cookie. The getters return fields directly, so they
 * reflect whatever was last assigned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import common.QnaItem;

public abstract class QnaBindingBase extends ViewDataBinding {
    public QnaItem viewModel;
    public String title;
    public final ImageView iconStart;
    public final ImageView iconEnd;
    public final ConstraintLayout rowFirst;
    public final ConstraintLayout rowSecond;
    public final ConstraintLayout rowThird;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView valueFive;

    public QnaBindingBase(Object obj, View view, ImageView imageView, ImageView imageView2, 
            ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, 
            TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        // Views are stored in argument order: two icons, three rows, then valueOne to valueFive.
        super(obj, view, 0);
        this.iconStart = imageView;
        this.iconEnd = imageView2;
        this.rowFirst = constraintLayout;
        this.rowSecond = constraintLayout2;
        this.rowThird = constraintLayout3;
        this.valueOne = textView;
        this.valueTwo = textView2;
        this.valueThree = textView3;
        this.valueFour = textView4;
        this.valueFive = textView5;
    }

    public abstract void setTitle(String title);

    public abstract void setItem(QnaItem item);

    public abstract void setCookie(String cookie);

    /**
     * Returns viewModel as is, null until something assigns it.
     */
    public QnaItem getItem() {
        return viewModel;
    }

    /**
     * The answer text is the fifth text view.
     */
    public TextView getAnswerText() {
        return valueFive;
    }

    /**
     * Returns the third row layout, not an image view.
     */
    public ConstraintLayout getAdminAvatarView() {
        return rowThird;
    }
}
