/*
 * Coroutine body that starts three observer coroutines for the trimming dialog,
 * ObservePlayerState, ObserveTrimState and ObserveSelection, inside the scope it receives. It
 * returns as soon as they are launched and does not wait for them.
 */
package app.editor2;

import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;


import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchEditorJobs extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrimmingDialog presenter;
    /**
     * The receiver CoroutineScope, stored by create; invokeSuspend needs it, so instances run
     * through invoke, not the constructor alone.
     */
    public Object scope;

    public LaunchEditorJobs(TrimmingDialog trimmingDialog, Continuation continuation) {
        super(2, continuation);
        this.presenter = trimmingDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchEditorJobs launchEditorJobs = new LaunchEditorJobs(this.presenter, continuation);
        launchEditorJobs.scope = obj;
        return launchEditorJobs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only an argument that is a CoroutineScope is accepted; others fail the cast.
        LaunchEditorJobs launchEditorJobs = (LaunchEditorJobs) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchEditorJobs.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        TrimmingDialog trimmingDialog = this.presenter;
        // Each launch uses the scope's own context with default start; the jobs are children of
        // the scope and are cancelled with it. The null continuation is replaced, since launch
        // builds its own instance through create.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObservePlayerState(trimmingDialog, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveTrimState(trimmingDialog, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveSelection(trimmingDialog, null));
        return Unit.INSTANCE;
    }
}
