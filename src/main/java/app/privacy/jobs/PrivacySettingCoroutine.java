/*
 * Coroutine body for the privacy setting fragment that starts BeanQualifier as a child of the
 * scope it receives. create keeps that scope in a field and invokeSuspend reads it, so the body
 * works only on an instance made by create, which invoke always uses.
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
 * Launches {@link BeanQualifier} for the fragment in the scope this coroutine runs in.
 */
public final class PrivacySettingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final PrivacySettingFragment fragment;

	public PrivacySettingCoroutine(final PrivacySettingFragment fragment, final Continuation continuation) {
		super(2, continuation);
		this.fragment = fragment;
	}

	/**
	 * Stays null until create sets it; invokeSuspend casts it to CoroutineScope.
	 */
	public Object scope;

	@Override
	public final Continuation create(final Object o, final Continuation continuation) {
		final PrivacySettingCoroutine privacySettingCoroutine = new PrivacySettingCoroutine(this.fragment, continuation);
		privacySettingCoroutine.scope = o;
		return privacySettingCoroutine;
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		final PrivacySettingCoroutine privacySettingCoroutine = (PrivacySettingCoroutine) create(
			(CoroutineScope) o,
			(Continuation) o2
		);
		final Unit instance = Unit.INSTANCE;
		privacySettingCoroutine.invokeSuspend(instance);
		return instance;
	}

	@Override
	public final Object invokeSuspend(final Object o) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(o);
		// With EmptyCoroutineContext and CoroutineStart.DEFAULT, the child inherits the scope's
		// context and is scheduled at once; launch returns without waiting for BeanQualifier.
		BuildersKt.launch(
			(CoroutineScope) this.scope,
			EmptyCoroutineContext.INSTANCE,
			CoroutineStart.DEFAULT,
			new BeanQualifier(this.fragment, null)
		);
		return Unit.INSTANCE;
	}
}
