/*
 * Coroutine body that, when invoked in a scope, starts EffectLoadCoroutine, UpdateFlowCollector,
 * ListFlowCollector, SyncSoundsCoroutine and ObservePlayerCoroutine, then returns straight away.
 * invoke builds a new instance through create, which records the receiving scope, and then runs
 * invokeSuspend without suspending.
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
 * Launches five of the fragment's coroutines in parallel in the given scope.
 */
public final class RecommendSoundLoader extends SuspendLambda implements Function2<Object, Object, Object> {
	/**
	 * Receiving scope, set by create. invokeSuspend casts it, so the instance must come from
	 * create.
	 */
	public Object scope;
	public final MusicMainFragment viewModel;

	public RecommendSoundLoader(MusicMainFragment musicMainFragment, Continuation continuation) {
		super(2, continuation);
		this.viewModel = musicMainFragment;
	}

	public final Continuation create(Object obj, Continuation continuation) {
		RecommendSoundLoader obj2 = new RecommendSoundLoader(viewModel, continuation);
		obj2.scope = obj;
		return obj2;
	}

	public final Object invoke(Object obj, Object obj2) {
		return ((RecommendSoundLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		CoroutineScope coroutineScope = (CoroutineScope) scope;
		// No Job is kept from any launch, so all five run until they finish or the scope is
		// cancelled. They share the fragment reference, get no extra context elements, and none of
		// them waits for another.
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EffectLoadCoroutine(viewModel, null));
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateFlowCollector(viewModel, null));
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListFlowCollector(viewModel, null));
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncSoundsCoroutine(viewModel, null));
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObservePlayerCoroutine(viewModel, null));
		return Unit.INSTANCE;
	}
}
