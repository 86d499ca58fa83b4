/*
 * Suspend block run with a CoroutineScope. create keeps the scope on a fresh instance for the same
 * activity, invoke builds and runs that instance, and invokeSuspend launches two child coroutines
 * in that scope, ChannelResultCallbacks and ApiQualifier, both bound to the activity. It then
 * returns Unit without waiting for them.
 */
package app.wallet;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.fragments.wallet.WalletActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Launches two further observers of the activity in the received coroutine scope.
 */
public final class WalletSecondaryLauncher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public Object scope;
	public final WalletActivity activity;

	public WalletSecondaryLauncher(WalletActivity walletActivity, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.activity = walletActivity;
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object object1, kotlin.coroutines.Continuation continuation) {
		WalletSecondaryLauncher walletSecondaryLauncher = new WalletSecondaryLauncher(activity, continuation);
		walletSecondaryLauncher.scope = object1;
		return walletSecondaryLauncher;
	}

	@Override
	public final Object invoke(Object coroutineScope, Object continuation) {
		WalletSecondaryLauncher launcher = (WalletSecondaryLauncher) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
		kotlin.Unit unit = Unit.INSTANCE;
		launcher.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object o) {
		ResultKt.throwOnFailure(o);
		// A null scope, as on an instance built without create, makes launch fail.
		kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
		WalletActivity walletActivity = activity;

		// Both children inherit the scope's context and use default start scheduling, so they run
		// independently and are cancelled together with the scope.
		BuildersKt.launch(
				coroutineScope,
				EmptyCoroutineContext.INSTANCE,
				CoroutineStart.DEFAULT,
				new ChannelResultCallbacks(walletActivity, null)
		);

		BuildersKt.launch(
				coroutineScope,
				EmptyCoroutineContext.INSTANCE,
				CoroutineStart.DEFAULT,
				new ApiQualifier(walletActivity, null)
		);
		return Unit.INSTANCE;
	}
}
