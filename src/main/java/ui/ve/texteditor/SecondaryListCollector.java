/*
 * A coroutine block that passes each emitted value, cast to List, to the submitList method of the
 * object the dialog returns from getColorListener. invoke builds a fresh instance through create,
 * which stores the value, and then runs it at once without suspending.
 */
package ui.ve.texteditor;

import app.textstyle.TextFontAdapter;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class SecondaryListCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;

    public final TextEditorDialog viewModel;

    public SecondaryListCollector(TextEditorDialog textEditorDialog, Continuation continuation) {
        super(2, continuation);
        this.viewModel = textEditorDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SecondaryListCollector secondaryListCollector = new SecondaryListCollector(this.viewModel, continuation);
        secondaryListCollector.value = obj;
        return secondaryListCollector;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        return ((SecondaryListCollector) create(list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast throws ClassCastException when the emission isn't a List; a null value passes
        // the cast and reaches submitList as null.
        this.viewModel.getColorListener().submitList((List) this.value);
        return Unit.INSTANCE;
    }
}
