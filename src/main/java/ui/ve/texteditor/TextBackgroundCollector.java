/*
 * Each emission reaches invokeSuspend through invoke and create, which stash it in value, and the
 * body turns it into two booleans on the dialog's binding. Both updates run synchronously in the
 * collecting coroutine, one after the other, and nothing here suspends.
 */
package ui.ve.texteditor;

import app.binding.ColorPickerBaseBinding;
import app.binding.ColorPickerBinding;
import io.ixteto.ui.ve.editor.text.VETextEditorViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

/**
 * Mirrors each text background emission onto the colour picker binding: the black flag and the
 * colour flag, both the background button's state.
 */
public final class TextBackgroundCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The emitted background for this run; it is cast to VETextEditorViewModel.TextBackground in
     * invokeSuspend, so any other type fails with ClassCastException.
     */
    public Object value;
    /**
     * requireBinding is called on it twice per emission, once for each flag.
     */
    public final TextEditorDialog viewModel;

    public TextBackgroundCollector(TextEditorDialog textEditorDialog, Continuation continuation) {
        super(2, continuation);
        this.viewModel = textEditorDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TextBackgroundCollector textBackgroundCollector = new TextBackgroundCollector(this.viewModel, continuation);
        textBackgroundCollector.value = obj;
        return textBackgroundCollector;
    }

    @Override
    public final Object invoke(Object textBackground, Object continuation) {
        return ((TextBackgroundCollector) create(textBackground, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VETextEditorViewModel.TextBackground textBackground = (VETextEditorViewModel.TextBackground) this.value;
        ColorPickerBinding binding = this.viewModel.requireBinding();
        // Worked out: BLACK yields true here, COLOR yields false here, and a null background
        // yields false on both lines, since == compares references without dereferencing.
        Boolean blackBackground = textBackground == VETextEditorViewModel.TextBackground.BLACK;
        ColorPickerBaseBinding colorPickerBaseBinding = (ColorPickerBaseBinding) binding;
        // Inlined binding setter: store the value, mark it dirty and rebind
        ((ColorPickerBinding) colorPickerBaseBinding).rightEnabled = blackBackground;
        // The lock guards only the dirty-bit update, so an OR from another thread on the same
        // binding cannot be lost; the field write and the notify happen outside it.
        synchronized(colorPickerBaseBinding) {
            ((ColorPickerBinding) colorPickerBaseBinding).dirtyFlags |= 0x80L;
        }
        colorPickerBaseBinding.notifyPropertyChanged(91);
        colorPickerBaseBinding.requestRebind();
        // Only COLOR sets the colour flag; BLACK and every other background clear it.
        this.viewModel.requireBinding().setEnabledState(textBackground == VETextEditorViewModel.TextBackground.COLOR);
        return Unit.INSTANCE;
    }
}
