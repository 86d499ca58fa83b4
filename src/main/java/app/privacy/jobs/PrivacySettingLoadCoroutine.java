/*
 * Coroutine body for the privacy setting fragment that starts two children in the scope handed to
 * create. create keeps the scope in a field and invokeSuspend reads it, and invoke always goes
 * through create, so the field is set before the body runs.
 */
package app.privacy.jobs;

import io.ixteto.ui.fragments.setting.privacy.PrivacySettingFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

/**
 * Launches {@link PrivacyLoadObserver} and {@link OtherProfileCheatListener}
 * side by side in the scope this coroutine runs in.
 */
public final class PrivacySettingLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final PrivacySettingFragment fragment;

	public PrivacySettingLoadCoroutine(final PrivacySettingFragment fragment, final Continuation continuation) {
		super(2, continuation);
		this.fragment = fragment;
	}

	/**
	 * Null until create stores the scope argument here.
	 */
	public Object scope;

	@Override
	public final Continuation create(final Object obj, final Continuation continuation) {
		final PrivacySettingLoadCoroutine coroutine = new PrivacySettingLoadCoroutine(this.fragment, continuation);
		coroutine.scope = obj;
		return coroutine;
	}

	@Override
	public final Object invoke(final Object obj, final Object obj2) {
		final PrivacySettingLoadCoroutine coroutine = (PrivacySettingLoadCoroutine) create(
			(CoroutineScope) obj,
			(Continuation) obj2
		);
		final Unit instance = Unit.INSTANCE;
		coroutine.invokeSuspend(instance);
		return instance;
	}

	@Override
	public final Object invokeSuspend(final Object o) {
		final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(o);
		// Both launches use the same scope, so they run as siblings and are cancelled together
		// when that scope is cancelled.
		final CoroutineScope coroutineScope = (CoroutineScope) this.scope;
		BuildersKt.launch(
			coroutineScope,
			EmptyCoroutineContext.INSTANCE,
			CoroutineStart.DEFAULT,
			new PrivacyLoadObserver(this.fragment, null)
		);

		// launch returns as soon as the child is scheduled, so the second child starts without
		// waiting for the first, and this body returns Unit right after.
		BuildersKt.launch(
			coroutineScope,
			EmptyCoroutineContext.INSTANCE,
			CoroutineStart.DEFAULT,
			new OtherProfileCheatListener(this.fragment, null)
		);


		return Unit.INSTANCE;
	}
}
