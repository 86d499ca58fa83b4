/*
 * Coroutine body that, bound to a CoroutineScope, launches a single MappingSyncContinuation child
 * on that scope for the given ThemeMusicFragment. invoke makes a bound copy via create and runs it
 * immediately. The body returns Unit as soon as the child is launched, without waiting for it.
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

public final class MappingLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope handed in through create; invokeSuspend casts it to CoroutineScope.
     */
    public Object scope;
    public final ThemeMusicFragment viewModel;

    public MappingLoadContinuation(ThemeMusicFragment themeMusicFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = themeMusicFragment;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        MappingLoadContinuation mappingLoadContinuation = new MappingLoadContinuation(this.viewModel, continuation);
        mappingLoadContinuation.scope = obj;
        return mappingLoadContinuation;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((MappingLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The child gets only the scope's own context, since EmptyCoroutineContext adds nothing,
        // and CoroutineStart.DEFAULT schedules it right away.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MappingSyncContinuation(this.viewModel, null));
        return Unit.INSTANCE;
    }
}
