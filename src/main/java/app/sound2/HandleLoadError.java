/*
 * Coroutine body run for a failed page load. invoke copies it with the same owner and error and
 * runs invokeSuspend, which passes the error to handleError without suspending.
 */
package app.sound2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Passes a load error to the view model; if it happened while loading the
 * first page, loading is marked as finished.
 */
public final class HandleLoadError extends SuspendLambda implements Function2<Object, Object, Object> {
	public final MusicMainViewModel owner;
	/**
	 * This is the error to pass on, and create copies it unchanged into each new instance.
	 */
	public final Throwable throwable;

	public HandleLoadError(MusicMainViewModel musicMainViewModel, Throwable th, Continuation continuation) {
		super(2, continuation);
		this.owner = musicMainViewModel;
		this.throwable = th;
	}

	public final Continuation create(Object obj, Continuation continuation) {
		return new HandleLoadError(owner, throwable, continuation);
	}

	public final Object invoke(Object obj, Object obj2) {
		return ((HandleLoadError) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		Throwable th = throwable;
		MusicMainViewModel musicMainViewModel = owner;
		musicMainViewModel.handleError(th);
		// Only a failure on the first page sets isLoaded. pageIndex is not changed here, and on
		// later pages isLoaded keeps whatever value it had.
		if (musicMainViewModel.pageIndex == 1) {
			musicMainViewModel.isLoaded = true;
		}
		return Unit.INSTANCE;
	}
}
