/*
 * Base binding for a layout with three NoticeView widgets, kept as primary, secondary and tertiary
 * in the order the concrete binding passes them. It passes a count of zero, so it tracks no
 * observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.ixteto.util.widget.NoticeView;

public abstract class NoticeGroupBinding extends ViewDataBinding {
    public final NoticeView primaryNotice;
    public final NoticeView secondaryNotice;
    public final NoticeView tertiaryNotice;

    public NoticeGroupBinding(Object _bindingComponent, View _root, NoticeView firstNotice, NoticeView secondNotice, NoticeView thirdNotice) {
        super(_bindingComponent, _root, 0);
        this.primaryNotice = firstNotice;
        this.secondaryNotice = secondNotice;
        this.tertiaryNotice = thirdNotice;
    }
}
