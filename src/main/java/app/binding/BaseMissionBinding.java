/*
 * Holds a scrolling screen with two MissionView rows, a shimmer holder, a title and an included
 * footer binding; getTextTitle hands the title view to callers.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.util.widget.MissionView;

public abstract class BaseMissionBinding extends ViewDataBinding {

    public final ScrollView scrollView;

    public final MissionView missionOne;

    public final MissionView missionTwo;

    public final ShimmerSourceHolder missionInfo;

    public final AppCompatTextView titleView;

    /**
     * The binding of an included layout, so its views are reached through it rather than directly.
     */
    public final ToolbarTitleBinding footerModel;

    public boolean hasPendingUpdate;

    public BaseMissionBinding(Object _bindingComponent, View _root,
        ScrollView scrollView, MissionView missionOne, MissionView missionTwo,
        ShimmerSourceHolder missionInfo, AppCompatTextView titleView,
        ToolbarTitleBinding footerModel) {
        // One local field slot lets the base class track one observable value, where the sibling
        // bases pass 0.
        super(_bindingComponent, _root, 1);
        this.scrollView = scrollView;
        this.missionOne = missionOne;
        this.missionTwo = missionTwo;
        this.missionInfo = missionInfo;
        this.titleView = titleView;
        this.footerModel = footerModel;
    }

    public AppCompatTextView getTextTitle() {
        return titleView;
    }
}
