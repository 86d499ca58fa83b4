/*
 * Runs when a flow collection starts for the sound player view model. Unless the view model is on
 * page 1, it replaces the status state with a one-element list holding the default hashtag source
 * and then launches a sync coroutine on the view model. It completes without suspending.
 */
package app.gallery.data;

import app.util2.CoroutineLauncher;
import app.feed.action.HashTagViewModelSyncCoroutine;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import ui.videogrid.adapter.HashTagDefaultSource;

import java.util.List;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class InitialLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SoundPlayerViewModel viewModel;

    public InitialLoadCoroutine(SoundPlayerViewModel soundPlayerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = soundPlayerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitialLoadCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitialLoadCoroutine) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SoundPlayerViewModel soundPlayerViewModel = this.viewModel;
        // Page 1 skips both steps. Any other page, for example 2, resets the status value before
        // the sync job is launched.
        if (soundPlayerViewModel.getCurrentPage() != 1) {
            List listListOf = CollectionsKt.listOf(HashTagDefaultSource.INSTANCE);
            soundPlayerViewModel.getStatusState().setValue(listListOf);
            // The sync is launched through the view model's launcher rather than awaited, so this
            // block returns before the sync finishes.
            CoroutineLauncher.launch(soundPlayerViewModel, new HashTagViewModelSyncCoroutine(soundPlayerViewModel, null));
        }
        return Unit.INSTANCE;
    }
}
