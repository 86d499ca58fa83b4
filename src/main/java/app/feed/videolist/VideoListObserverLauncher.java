/*
 * Implements a two-argument coroutine body that, run with a CoroutineScope as receiver, starts
 * four child coroutines for one VideoListFragment and then completes without suspending. create
 * makes a fresh copy bound to the scope, and invoke runs that copy at once. invokeSuspend then
 * reads the stored scope to launch the children, so they live and are cancelled with that scope's
 * job.
 */
package app.feed.videolist;


import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class VideoListObserverLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final VideoListFragment fragment;

    public VideoListObserverLauncher(VideoListFragment videoListFragment, Continuation continuation) {
        // Arity 2 matches Function2: the scope receiver plus the completion continuation.
        super(2, continuation);
        this.fragment = videoListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VideoListObserverLauncher videoListObserverLauncher = new VideoListObserverLauncher(this.fragment, continuation);
        // invokeSuspend reads this field, so create must run first, as invoke does.
        videoListObserverLauncher.scope = obj;
        return videoListObserverLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        VideoListObserverLauncher videoListObserverLauncher = (VideoListObserverLauncher) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped. Since it never suspends, returning Unit directly
        // is equivalent.
        videoListObserverLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any child is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Starts the fragment's four observers in the scope.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchLoadingCoroutine(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveStateCoroutine(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedStateCollector(this.fragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BoosterStateCollector(this.fragment, null));
        return Unit.INSTANCE;
    }
}
