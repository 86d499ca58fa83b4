/*
 * A coroutine block that takes each emitted value and hands it, cast to List, to the adapter the
 * dialog returns from getFontAdapter. A run goes through invoke, which calls create so the value
 * field is filled before invokeSuspend reads it, and nothing in the body suspends.
 */
package ui.ve.texteditor;

import app.textstyle.TextColorAdapter;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class PrimaryListCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the emission for this run only; each call makes its own instance, so concurrent
     * emissions don't overwrite each other's value.
     */
    public Object value;

    public final TextEditorDialog viewModel;

    public PrimaryListCollector(TextEditorDialog textEditorDialog, Continuation continuation) {
        super(2, continuation);
        this.viewModel = textEditorDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PrimaryListCollector primaryListCollector = new PrimaryListCollector(this.viewModel, continuation);
        primaryListCollector.value = obj;
        return primaryListCollector;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        return ((PrimaryListCollector) create(list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.viewModel.getFontAdapter().submitList((List) this.value);
        return Unit.INSTANCE;
    }
}
