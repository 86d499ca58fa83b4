/*
 * Coroutine body that takes a list of items and submits it to the SoundLibraryAdapter held by a
 * SoundLibraryFragment. invoke binds the list through create and runs the body at once. It never
 * suspends and returns Unit.
 */
package sound.library;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import sounds.SoundLibraryAdapter;

public final class LibraryListContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * List to display, stored by create; it stays null on an instance not made by create.
     */
    public Object items;
    public final SoundLibraryFragment viewModel;

    public LibraryListContinuation(SoundLibraryFragment soundLibraryFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = soundLibraryFragment;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        LibraryListContinuation libraryListContinuation = new LibraryListContinuation(this.viewModel, continuation);
        libraryListContinuation.items = obj;
        return libraryListContinuation;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((LibraryListContinuation) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The adapter is fetched through getValue() on each run rather than cached here. The stored
     * list is submitted unchanged, with null as the second argument.
     */
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((SoundLibraryAdapter) this.viewModel.adapter.getValue()).submitList((List) this.items, null);
        return Unit.INSTANCE;
    }
}
