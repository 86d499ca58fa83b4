/*
 * Suspend lambda fed one Boolean per call, which it pushes into the fragment's bottom navigation
 * through the fragment's binding. invoke builds a copy with create, which unboxes the value into
 * visible, then runs it with Unit; the run never suspends.
 */
package app.home2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * 加载标志设置器
 * 负责更新加载状态
 */
public final class LoadingFlagSetter extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
    public boolean visible;

    /**
     * Holds the HomeFragment2 whose binding receives the flag; HomeFragment2.getBinding reads it.
     */
    public final HomeFragment2 viewModel;

    public LoadingFlagSetter(HomeFragment2 viewModel, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object value, Continuation<?> $completion) {
        LoadingFlagSetter setter = new LoadingFlagSetter(viewModel, $completion);
        // Unboxing a null Boolean throws NullPointerException here, so callers must pass a
        // non-null flag.
        setter.visible = ((Boolean) value).booleanValue();
        return setter;
    }

    public final Object invoke(Boolean loading, Continuation<? super Unit> $completion) {
        return ((LoadingFlagSetter) create(loading, $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The emitted flag goes straight to the bottom navigation's search tab mark.
        boolean loading = this.visible;
        HomeFragment2.getBinding(viewModel).bottomNav.setMenuSearchNewVisible(loading);
        return Unit.INSTANCE;
    }



}
