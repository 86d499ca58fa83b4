/*
 * Coroutine body that takes a list of items and submits it to the SoundListAdapter held by a
 * ThemeMusicFragment. invoke binds the list via create and runs the body immediately. Nothing
 * suspends, and the result is Unit.
 */
package sound.mapping;

import app.music.category.SoundListAdapter;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ListUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * List to display, set by create before invokeSuspend casts it back to List.
     */
    public Object items;
    public final ThemeMusicFragment viewModel;

    public ListUpdateContinuation(ThemeMusicFragment themeMusicFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = themeMusicFragment;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        ListUpdateContinuation listUpdateContinuation = new ListUpdateContinuation(this.viewModel, continuation);
        listUpdateContinuation.items = obj;
        return listUpdateContinuation;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ListUpdateContinuation) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The adapter is looked up via getValue() each time the body runs, and the stored list is
     * passed on unchanged.
     */
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((SoundListAdapter) this.viewModel.adapter.getValue()).submitList((List) this.items, null);
        return Unit.INSTANCE;
    }
}
