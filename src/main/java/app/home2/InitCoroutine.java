/*
 * Coroutine body that, run inside a CoroutineScope, starts three child coroutines collecting from
 * the ScreenViewModel and returns without waiting for any of them. create copies the view model
 * and stores the scope as the receiver, and invoke then runs that copy with Unit. Each child is
 * launched with an empty extra context and default start, so all inherit the scope's dispatcher
 * and job and are cancelled along with it.
 */
package app.home2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * 初始化协程
 * 负责启动各种数据流的收集
 */
public final class InitCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Receiver scope, set only by create; invokeSuspend casts it back to CoroutineScope, so an
     * instance not made through create finds it null.
     */
    public Object scope;

    public final ScreenViewModel viewModel;

    public InitCoroutine(ScreenViewModel viewModel, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object scope, Continuation<?> $completion) {
        InitCoroutine coroutine = new InitCoroutine(viewModel, $completion);
        coroutine.scope = scope;
        return coroutine;
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> $completion) {
        return ((InitCoroutine) create(scope, $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        ScreenViewModel viewModel = this.viewModel;
        // launch returns at once, so the three collectors run concurrently and this body ends as
        // soon as all three are scheduled.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectStateLambda(viewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectFlowLambda(viewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectUiFlowLambda(viewModel, null));
        return Unit.INSTANCE;
    }


}
