/*
 * invoke casts its first argument to ErrorEvent, but create discards it, so every event gives the
 * same message whatever it carries. Each call builds a fresh instance on the same fragment and
 * runs invokeSuspend immediately.
 */
package app.sound2;

import io.ixteto.th.R;
import me.ErrorEvent;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Shows the common error message through the fragment's player.
 */
public final class ShowErrorMessage extends SuspendLambda implements Function2<Object, Object, Object> {
	public final MusicMainFragment viewModel;

	public ShowErrorMessage(MusicMainFragment musicMainFragment, Continuation continuation) {
		super(2, continuation);
		this.viewModel = musicMainFragment;
	}

	public final Continuation create(Object obj, Continuation continuation) {
		return new ShowErrorMessage(viewModel, continuation);
	}

	public final Object invoke(Object obj, Object obj2) {
		return ((ShowErrorMessage) create((ErrorEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		int index = MusicMainFragment.INITIAL_INDEX;
		// The message is passed as a string resource id, with null as the second argument to
		// showMessage.
		viewModel.getPlayer().showMessage(R.string.common_error_message, null);
		return Unit.INSTANCE;
	}
}
