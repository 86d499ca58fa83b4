/*
 * Binds a weekly mission screen: a NestedScrollView root holding a LinearLayoutCompat, an
 * introduction layout, two MissionView items and an included layout_weekly_mission bound as a
 * TripleOptionBinding. The constructor maps nine slots, checks that the introduction view holds
 * all ten of its required children, registers the included binding as a child and schedules a
 * rebind. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each also
 * forward to the included binding, so the two stay in step. This class itself sets no view values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;

import io.ixteto.th.R;
import io.ixteto.util.widget.MissionView;
import io.ixteto.util.widget.VideoAnimationView;
import io.ixteto.util.widget.WebpAnimationView;
import viewutil.ViewUtils;

public final class WeeklyMissionScreenBinding extends WeeklyMissionScreenBindingBase {

    /**
     * Tells mapBindings which slot receives an included layout's binding instead of a plain view.
     */
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;
    public final TripleOptionBinding weeklyMission;

    static {
        // Nine slots for the whole tree, the same count passed to mapBindings.
        includedLayouts = new IncludedLayouts(9);
        // Inside the view at slot 1, the include layout_weekly_mission is bound into slot 3, so
        // bindings[3] holds a binding object rather than a View.
        includedLayouts.setIncludes(1, new String[]{"layout_weekly_mission"}, new int[]{3}, new int[]{R.layout.layout_weekly_mission});
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.introduction, 2);
        viewIdIndex.put(R.id.textTitle, 4);
        viewIdIndex.put(R.id.textDescription, 5);
        viewIdIndex.put(R.id.mission1, 6);
        viewIdIndex.put(R.id.mission2, 7);
        viewIdIndex.put(R.id.pointNotice, 8);
    }

    public WeeklyMissionScreenBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, includedLayouts, viewIdIndex));
    }

    // Views are mapped once and handed over here
    private WeeklyMissionScreenBinding(View root, Object[] bindings) {
        super(null, root,
            ((NestedScrollView) bindings[0]),
            ((MissionView) bindings[6]),
            ((MissionView) bindings[7]));
        dirtyFlags = -1L;
        // the included introduction layout must hold all of its required views
        Object introduction = bindings[2];
        // Each nested test moves missingId to the next child before looking it up, so on failure
        // missingId names the first child not found, in order from animationAttendance to
        // titleWatching; if the first two exist but containerAttendance does not, that id is
        // reported.
        introductionCheck: {
            if (introduction != null) {
                View introductionView = (View) introduction;
                int missingId = R.id.animationAttendance;
                if ((WebpAnimationView) ViewUtils.findChildViewById(introductionView, R.id.animationAttendance) != null) {
                    missingId = R.id.animationWatching;
                    if ((VideoAnimationView) ViewUtils.findChildViewById(introductionView, R.id.animationWatching) != null) {
                        missingId = R.id.containerAttendance;
                        if (ViewUtils.findChildViewById(introductionView, R.id.containerAttendance) != null) {
                            missingId = R.id.containerWatching;
                            if (ViewUtils.findChildViewById(introductionView, R.id.containerWatching) != null) {
                                missingId = R.id.descriptionAttendance;
                                if ((MaterialTextView) ViewUtils.findChildViewById(introductionView, R.id.descriptionAttendance) != null) {
                                    missingId = R.id.descriptionBarrier;
                                    if ((Barrier) ViewUtils.findChildViewById(introductionView, R.id.descriptionBarrier) != null) {
                                        missingId = R.id.descriptionWatching;
                                        if ((MaterialTextView) ViewUtils.findChildViewById(introductionView, R.id.descriptionWatching) != null) {
                                            missingId = R.id.titleAttendance;
                                            if ((MaterialTextView) ViewUtils.findChildViewById(introductionView, R.id.titleAttendance) != null) {
                                                missingId = R.id.titleBarrier;
                                                if ((Barrier) ViewUtils.findChildViewById(introductionView, R.id.titleBarrier) != null) {
                                                    missingId = R.id.titleWatching;
                                                    if ((MaterialTextView) ViewUtils.findChildViewById(introductionView, R.id.titleWatching) != null) {
                                                        // All ten children exist, so leave the labeled block
                                                        // without throwing.
                                                        break introductionCheck;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the full resource name, so the message names the missing
                // child.
                String resourceName = introductionView.getResources().getResourceName(missingId);
                // Construction stops here, before the root is tagged with this binding.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        this.scrollView.setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        // The included binding from slot 3; it is null if the include produced none, and then it
        // is not registered.
        weeklyMission = (TripleOptionBinding) bindings[3];
        if (weeklyMission != null) {
            // Makes this binding the container of the included one, so the child's rebinds are
            // driven from here.
            setContainedBinding(weeklyMission);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The included binding is also fully invalidated, so both rebind together.
        weeklyMission.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one too.
        if (weeklyMission.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass.
        executeBindingsOn(weeklyMission);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes the same lifecycle.
        weeklyMission.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
