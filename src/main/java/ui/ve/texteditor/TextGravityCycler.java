/*
 * Advances the text gravity one step each time it runs: reads the current gravity, picks the next
 * constant in declaration order, publishes it, writes it into the shared style builder and emits
 * that builder as a style event. invoke builds a fresh instance through create, ignoring the scope
 * argument, and runs the body at once without suspending.
 */
package ui.ve.texteditor;

import io.ixteto.lib.element.TextStyleBuilder;
import io.ixteto.ui.ve.editor.text.VETextEditorViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class TextGravityCycler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TextEditorViewModel viewModel;

    public TextGravityCycler(TextEditorViewModel textEditorViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = textEditorViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TextGravityCycler(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TextGravityCycler) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TextEditorViewModel textEditorViewModel = this.viewModel;
        // The state must hold a non-null enum here, or ordinal() throws NullPointerException.
        Enum currentGravity = (Enum) textEditorViewModel.getTextGravityState().getValue();
        VETextEditorViewModel.TextGravity[] gravities = VETextEditorViewModel.TextGravity.values();
        // Step to the next gravity, wrapping around after the last one
        VETextEditorViewModel.TextGravity nextGravity = gravities[(currentGravity.ordinal() + 1) % gravities.length];
        textEditorViewModel.textGravityFlow.setValue(nextGravity);
        TextStyleBuilder textStyleBuilder = textEditorViewModel.textStyleBuilder;
        // The builder is changed in place before it is emitted, so event listeners see the new
        // gravity; the flow value was already set before the builder changes.
        textStyleBuilder.setGravity(nextGravity.gravity);
        textEditorViewModel.textStyleBuilder = textStyleBuilder;
        textEditorViewModel.getTextStyleEvents().tryEmit(textStyleBuilder);
        return Unit.INSTANCE;
    }
}
