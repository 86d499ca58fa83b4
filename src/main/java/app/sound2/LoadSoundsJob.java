/*
 * invoke builds a fresh instance through create, which keeps the receiving CoroutineScope, and
 * then runs invokeSuspend at once. The launched jobs are discarded, so they can only be cancelled
 * through that scope.
 */
package app.sound2;
import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Launches two of the fragment's coroutines in parallel in the given scope.
 */
public final class LoadSoundsJob extends SuspendLambda implements Function2<Object, Object, Object> {
	/**
	 * Receiving scope, assigned by create. invokeSuspend casts it to CoroutineScope, so an
	 * instance must come from create rather than from the constructor alone.
	 */
	public Object scope;
	public final MusicMainFragment viewModel;

	public LoadSoundsJob(MusicMainFragment musicMainFragment, Continuation continuation) {
		super(2, continuation);
		this.viewModel = musicMainFragment;
	}

	public final Continuation create(Object obj, Continuation continuation) {
		LoadSoundsJob obj2 = new LoadSoundsJob(viewModel, continuation);
		obj2.scope = obj;
		return obj2;
	}

	public final Object invoke(Object obj, Object obj2) {
		return ((LoadSoundsJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		CoroutineScope coroutineScope = (CoroutineScope) scope;
		// Each launch returns without waiting, so invokeSuspend can finish before either child
		// completes. Both children get the scope's context with no elements added.
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountAction(viewModel, null));
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteFollowParams(viewModel, null));
		return Unit.INSTANCE;
	}
}
