/*
 * Coroutine body that, once bound to a CoroutineScope, starts three children on it:
 * MappingCollectContinuation, LoadingCollector and ThemeStateCollector, each given the same
 * ThemeMusicFragment. invoke builds a bound copy through create and runs it at once. The body
 * returns Unit right after the launches, without suspending or waiting for the children.
 */
package sound.mapping;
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

public final class MappingLaunchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope stored by create and cast back in invokeSuspend; it is null on an instance not made by
     * create.
     */
    public Object scope;
    public final ThemeMusicFragment viewModel;

    public MappingLaunchContinuation(ThemeMusicFragment themeMusicFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = themeMusicFragment;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        MappingLaunchContinuation mappingLaunchContinuation = new MappingLaunchContinuation(this.viewModel, continuation);
        mappingLaunchContinuation.scope = obj;
        return mappingLaunchContinuation;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((MappingLaunchContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The three launches share the scope and an empty extra context, so each child inherits
        // the scope's dispatcher and job. The children run independently of one another.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MappingCollectContinuation(this.viewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingCollector(this.viewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeStateCollector(this.viewModel, null));
        return Unit.INSTANCE;
    }
}
