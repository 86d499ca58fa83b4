/*
 * A suspend lambda that receives a Boolean and publishes it as a fragment result from the captured
 * FeedFragment. The request key is "VIOLATION_NOTICE_KEY", and the Bundle maps that same key to
 * the boolean. create unboxes the first argument into the visible field and invokeSuspend reads
 * that field, so the value must pass through create before the body runs.
 */
package app.feed6;

import kotlin.Unit;
import kotlin.ResultKt;
import androidx.core.os.BundleKt;

public final class ViolationNoticeSaver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Copied from create's argument; it stays false on an instance made only through the
     * constructor.
     */
    public boolean visible;
    public final FeedFragment viewModel;

    public ViolationNoticeSaver(FeedFragment feedFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = feedFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ViolationNoticeSaver violationNoticeSaver = new ViolationNoticeSaver(this.viewModel, continuation);
        violationNoticeSaver.visible = ((Boolean) obj).booleanValue();
        return violationNoticeSaver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing throws NullPointerException on null and ClassCastException on a non-Boolean
        // argument.
        boolean bool = ((Boolean) obj).booleanValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        ViolationNoticeSaver violationNoticeSaver = (ViolationNoticeSaver) create(Boolean.valueOf(bool), continuation);
        Unit unit = Unit.INSTANCE;
        violationNoticeSaver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = this.visible;
        int i = FeedFragment.DEFAULT_PAGE;
        FeedFragment feedFragment = this.viewModel;
        kotlin.Pair[] pairs = new kotlin.Pair[1];
        Boolean boolValueOf = Boolean.valueOf(z);
        pairs[0] = new kotlin.Pair("VIOLATION_NOTICE_KEY", boolValueOf);
        // The bundle reaches a listener registered for this request key in the fragment manager.
        // With no listener registered, it is held until one is registered.
        androidx.fragment.app.FragmentKt.setFragmentResult(feedFragment, "VIOLATION_NOTICE_KEY", BundleKt.bundleOf(pairs));
        return Unit.INSTANCE;
    }
}
