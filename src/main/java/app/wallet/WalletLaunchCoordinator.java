/*
 * Suspend block run with a CoroutineScope. create keeps the scope on a fresh instance for the same
 * activity, invoke builds and runs that instance, and invokeSuspend starts seven child coroutines
 * in the scope, each wrapping the activity in one observer block. launch does not wait for its
 * child, so invokeSuspend returns Unit at once while the observers run until they finish or the
 * scope is cancelled.
 */
package app.wallet;
import kotlinx.coroutines.BuildersKt;

import io.ixteto.ui.fragments.wallet.WalletActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Launches the activity's observers in the received coroutine scope.
 */
public final class WalletLaunchCoordinator extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public Object scope;
	public final WalletActivity walletActivity;

	public WalletLaunchCoordinator(WalletActivity walletActivity, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.walletActivity = walletActivity;
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object object1, kotlin.coroutines.Continuation continuation) {
		WalletLaunchCoordinator walletLaunchCoordinator = new WalletLaunchCoordinator(walletActivity, continuation);
		walletLaunchCoordinator.scope = object1;
		return walletLaunchCoordinator;
	}

	@Override
	public final Object invoke(Object coroutineScope, Object continuation) {
		WalletLaunchCoordinator coordinator = (WalletLaunchCoordinator) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
		kotlin.Unit unit = Unit.INSTANCE;
		coordinator.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object o) {
		ResultKt.throwOnFailure(o);
		// scope is set only by create, so on an instance made by the constructor alone it is null
		// and launch fails.
		kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
		WalletActivity walletActivity = this.walletActivity;
		// EmptyCoroutineContext adds nothing, so each child inherits the scope's dispatcher and
		// job. With CoroutineStart.DEFAULT they are scheduled at once and run concurrently, so
		// launch order does not guarantee which observer starts first.
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WalletStateCollector(walletActivity, null));
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartDateObserver(walletActivity, null));
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EndDateObserver(walletActivity, null));
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PointHistoryObserver(walletActivity, null));
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BrireRiaObserver(walletActivity, null));
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PointTextObserver(walletActivity, null));
		BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PeriodTitleObserver(walletActivity, null));
		return Unit.INSTANCE;
	}
}
