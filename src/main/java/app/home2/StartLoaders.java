/*
 * Coroutine body run inside a scope that starts four independent child jobs for HomeFragment2:
 * ChannelQueryParams, LoadPointsJob, LoadBannerJob and LoadHistoryJob. create keeps the fragment
 * and saves the scope as receiver, and invoke runs that copy immediately. Each job is launched
 * with no extra context and default start, so all inherit the scope and end with it, and the body
 * returns without waiting for any of them.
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
 * 启动加载器
 * 负责启动各种数据加载任务
 */
public final class StartLoaders extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Set by create; the cast in invokeSuspend expects a CoroutineScope here.
     */
    public Object scope;

    public final HomeFragment2 viewModel;

    public StartLoaders(HomeFragment2 viewModel, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
    }

    public final Continuation create(Object scope, Continuation<?> $completion) {
        StartLoaders loaders = new StartLoaders(viewModel, $completion);
        loaders.scope = scope;
        return loaders;
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> $completion) {
        return ((StartLoaders) create(scope, $completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        HomeFragment2 viewModel = this.viewModel;

        // Launch order only fixes the order the jobs are scheduled; after that they run
        // concurrently, so none may rely on another having finished.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChannelQueryParams(viewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPointsJob(viewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBannerJob(viewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHistoryJob(viewModel, null));
        return Unit.INSTANCE;
    }



}
