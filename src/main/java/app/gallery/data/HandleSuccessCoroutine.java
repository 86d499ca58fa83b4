/*
 * Runs once a successful result is in hand. It casts the stored result to a success, reads its
 * data as a list and launches a pagination task for the view model in the captured scope, without
 * waiting for that task. The result, scope and view model are fixed at construction and copied
 * into each instance made by create.
 */
package app.gallery.data;

import kotlinx.coroutines.BuildersKt;
import io.ixteto.core.data.model.BaseResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class HandleSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseResult result;
    public final CoroutineScope scope;
    public final SoundPlayerViewModel viewModel;

    public HandleSuccessCoroutine(BaseResult baseResult, Continuation continuation, CoroutineScope coroutineScope, SoundPlayerViewModel soundPlayerViewModel) {
        super(2, continuation);
        this.result = baseResult;
        this.scope = coroutineScope;
        this.viewModel = soundPlayerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument handed to create is ignored, so the task is launched into the scope
        // captured at construction, not the one this block runs in.
        return new HandleSuccessCoroutine(this.result, continuation, this.scope, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HandleSuccessCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast to BaseResult.Success throws ClassCastException for any other result kind, so
        // this block must only be built for a success.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistPaginationTask(this.viewModel, (List) ((BaseResult.Success) this.result).getData(), null));
        return Unit.INSTANCE;
    }
}
