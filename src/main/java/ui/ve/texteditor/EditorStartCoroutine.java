/*
 * On start, launches five independent child coroutines in the receiving coroutine scope, each
 * bound to the same dialog, then returns without waiting for any of them. create stores the scope
 * handed in by the launcher in the scope field and invokeSuspend reads it back, so a run must go
 * through create before invokeSuspend, as invoke does.
 */
package ui.ve.texteditor;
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

public final class EditorStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; an instance built by the constructor alone has no scope until create
     * copies one in.
     */
    public Object scope;

    public final TextEditorDialog viewModel;

    public EditorStartCoroutine(TextEditorDialog textEditorDialog, Continuation continuation) {
        super(2, continuation);
        this.viewModel = textEditorDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EditorStartCoroutine editorStartCoroutine = new EditorStartCoroutine(this.viewModel, continuation);
        editorStartCoroutine.scope = obj;
        return editorStartCoroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((EditorStartCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // All five use an empty extra context and default start, so they inherit the scope's
        // dispatcher and job and are scheduled right away, and cancelling the scope cancels them
        // all. Each observer is built with a null continuation because launch makes its running
        // copy with a continuation of its own.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ColorListObserver(this.viewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FontListObserver(this.viewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TextStyleObserver(this.viewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TextBackgroundObserver(this.viewModel, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TextStyleCollector(this.viewModel, null));
        return Unit.INSTANCE;
    }
}
