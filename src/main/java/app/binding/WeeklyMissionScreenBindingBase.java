/*
 * Abstract binding base for a scrolling screen with two MissionView instances, top and bottom,
 * inside a NestedScrollView; all three are fixed at construction and it defines no variables.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import io.ixteto.util.widget.MissionView;

public abstract class WeeklyMissionScreenBindingBase extends ViewDataBinding {
    public final NestedScrollView scrollView;
    public final MissionView missionTop;
    public final MissionView missionBottom;

    public WeeklyMissionScreenBindingBase(Object obj, View view, NestedScrollView nestedScrollView, MissionView missionView, MissionView missionView2) {
        super(obj, view, 0);
        this.scrollView = nestedScrollView;
        this.missionTop = missionView;
        this.missionBottom = missionView2;
    }
}
