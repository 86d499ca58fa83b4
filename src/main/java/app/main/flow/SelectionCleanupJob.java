/*
 * Pops the tab history from MainActivity.getSelectedTabs and moves the pager to the new top. The
 * list works as a stack whose last element is the current page. invoke runs the body
 * synchronously, and create drops its first argument.
 */
package app.main.flow;

import io.ixteto.ui.activities.main.MainActivity;

import androidx.viewpager2.widget.ViewPager2;
import app.binding.BaseMainPagerBinding;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

/**
 * Goes back to the previously selected tab, or finishes the activity when only one is left.
 */
public final class SelectionCleanupJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public SelectionCleanupJob(final MainActivity mainActivity, final Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    public final Continuation create(final Object object, Continuation continuation) {
        return new SelectionCleanupJob(activity, continuation);
    }

    @Override
    public final Object invoke(final Object object, final Object object2) {
        ((SelectionCleanupJob) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        CoroutineSingletons o = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);

        MainActivity activity = this.activity;
        ArrayList selectedTabs = activity.getSelectedTabs();
        // More than one entry is needed to go back. With exactly one there is nothing to return
        // to, and an empty list also lands in the else branch instead of calling removeLast, which
        // would throw.
        if (selectedTabs.size() > 1) {
            // The list is changed in place, so the activity's own history shrinks: [0, 2, 1]
            // becomes [0, 2].
            CollectionsKt.removeLast(selectedTabs);
            // The binding is cast to BaseMainPagerBinding; any other binding type throws
            // ClassCastException.
            ViewPager2 pager = ((BaseMainPagerBinding)
                    activity.getBinding()).pager;

            // Continuing the example, last is 2, so the pager jumps to page 2, and false turns off
            // the smooth scroll.
            int lastTab = ((Number) CollectionsKt.last(selectedTabs)).intValue();
            pager.setCurrentItem(lastTab, false);

        } else {
            activity.finish();
        }

        return Unit.INSTANCE;
    }

    public final MainActivity activity;
}
