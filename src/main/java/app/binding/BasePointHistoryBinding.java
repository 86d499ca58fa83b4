/*
 * Holds one point-history row with an icon, a title and a date text; subclasses bind the
 * PointHistory, highlight state and date visibility through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.ixteto.core.data.model.PointHistory;

public abstract class BasePointHistoryBinding extends ViewDataBinding {
    public final TextView dateText;

    public final ImageView icon;

    protected PointHistory pointHistory;

    public Boolean highlighted;

    public final TextView titleText;

    public BasePointHistoryBinding(Object obj, View view, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.icon = imageView;
        this.titleText = textView;
        this.dateText = textView2;
    }

    public abstract void setHighlighted(Boolean bool);

    public java.text.DateFormat date;

    public abstract void setPointHistory(PointHistory pointHistory);

    public abstract void setDateVisible(Boolean dateVisible);

    public PointHistory getPointHistory() {
        return pointHistory;
    }

    /**
     * Only stores the format; no rebind is requested here, so it takes effect at the next rebind.
     */
    public void setDate(java.text.DateFormat date) {
        this.date = date;
    }

    public Boolean getIncoming() {
        return highlighted;
    }

    /**
     * Forwards to setDateVisible, while getIncoming reads highlighted, so these two don't act as a
     * get/set pair.
     */
    public void setIncoming(Boolean incoming) {
        setDateVisible(incoming);
    }
}
