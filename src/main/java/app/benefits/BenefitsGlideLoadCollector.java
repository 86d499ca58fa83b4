/*
 * Calls NavigationHelpers.showToast with the captured fragment and image URL, passing null and 6
 * as its remaining arguments. The CoroutineScope argument is ignored: create copies the fragment
 * and URL into a new instance, and invoke runs that instance's body at once and returns Unit.
 */
package app.benefits;

import io.ixteto.ui.fragments.main.benefits.BenefitsFragment;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class BenefitsGlideLoadCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BenefitsFragment fragment;

    /**
     * Passed to showToast as its second argument without any null or empty check here.
     */
    public final String imageUrl;

    public BenefitsGlideLoadCollector(BenefitsFragment fragment, String imageUrl, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.imageUrl = imageUrl;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new BenefitsGlideLoadCollector(fragment, imageUrl, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final BenefitsGlideLoadCollector collector = (BenefitsGlideLoadCollector) create((CoroutineScope) p1, (Continuation) p2);
        final Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so showToast is not called.
        ResultKt.throwOnFailure(o);
        com.bumptech.glide.NavigationHelpers.showToast(fragment, imageUrl, null, 6);
        return Unit.INSTANCE;
    }
}
