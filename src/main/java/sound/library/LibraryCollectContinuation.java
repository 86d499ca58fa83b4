/*
 * Coroutine body that, once bound to a CoroutineScope, starts two children on it, one running
 * LibraryLoadContinuation and one running LibraryRefreshContinuation, both given the same
 * SoundLibraryFragment. invoke builds a bound copy through create and runs it at once. The body
 * never suspends and returns Unit right after both launches.
 */
package sound.library;
import kotlinx.coroutines.BuildersKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LibraryCollectContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver scope stored by create; invokeSuspend casts it to CoroutineScope, so the body must
     * only run on an instance made by create.
     */
    public Object scope;
    public final SoundLibraryFragment viewModel;

    public LibraryCollectContinuation(SoundLibraryFragment soundLibraryFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = soundLibraryFragment;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        LibraryCollectContinuation libraryCollectContinuation = new LibraryCollectContinuation(this.viewModel, continuation);
        libraryCollectContinuation.scope = obj;
        return libraryCollectContinuation;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((LibraryCollectContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Each launch adds an empty context, so the child takes its dispatcher and parent job from
        // the scope; neither child waits on the other.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LibraryLoadContinuation(this.viewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LibraryRefreshContinuation(this.viewModel, null));
        return Unit.INSTANCE;
    }
}
