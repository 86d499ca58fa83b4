/*
 * On each global layout pass, reads the measured height of the header layout in the fragment's
 * drawer binding and stores it as the fragment's collapseThreshold.
 */
package app.profile3;

import android.view.ViewTreeObserver;

import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment;

import lang.ResultUtils;

import kotlin.ResultKt;

public final class HeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PersonalProfileMainFragment fragment;

    public HeaderHeightListener(PersonalProfileMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        Object objW;
        PersonalProfileMainFragment $this_apply = this.fragment;
        // Any Throwable while reading, such as a binding that is not available, is wrapped as a
        // failure instead of escaping the layout callback.
        try {
            objW = Integer.valueOf(PersonalProfileMainFragment.bindingOf($this_apply).drawerViewModel.headerLayout.getMeasuredHeight());
        } catch (Throwable th) {
            objW = ResultKt.createFailure(th);
        }
        // Falls back to 0 when the height could not be read
        if (ResultUtils.exceptionOrNull(objW) != null) {
            objW = 0;
        }
        // For example, a measured height of 240 stores 240, and a failed read stores 0.
        $this_apply.collapseThreshold = ((Number) objW).intValue();
    }
}
