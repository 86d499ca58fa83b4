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
 * Mirrors each text gravity emission onto the binding: the left flag, the title (right) flag, both
 * the alignment button's state, and the gravity value itself.
 */
public final class TextGravityCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;
    public final TextEditorDialog viewModel;

    public TextGravityCollector(TextEditorDialog textEditorDialog, Continuation continuation) {
        super(2, continuation);
        this.viewModel = textEditorDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TextGravityCollector textGravityCollector = new TextGravityCollector(this.viewModel, continuation);
        // The emitted gravity is kept on the fresh instance for invokeSuspend to read.
        textGravityCollector.value = obj;
        return textGravityCollector;
    }

    @Override
    public final Object invoke(Object textGravity, Object continuation) {
        return ((TextGravityCollector) create(textGravity, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VETextEditorViewModel.TextGravity textGravity = (VETextEditorViewModel.TextGravity) this.value;
        ColorPickerBinding binding = this.viewModel.requireBinding();
        Boolean z = textGravity == VETextEditorViewModel.TextGravity.LEFT;
        ColorPickerBaseBinding colorPickerBaseBinding = (ColorPickerBaseBinding) binding;
        // Inlined binding setter: store the value, mark it dirty and rebind
        ((ColorPickerBinding) colorPickerBaseBinding).leftEnabled = z;
        // The dirty bit is set under the binding's monitor, because the binding also touches the
        // mask while rebinding.
        synchronized(colorPickerBaseBinding) {
            ((ColorPickerBinding) colorPickerBaseBinding).dirtyFlags |= 8;
        }
        colorPickerBaseBinding.notifyPropertyChanged(119);
        colorPickerBaseBinding.requestRebind();
        // The title flag is set only for RIGHT; LEFT and any other gravity clear it.
        binding.setShowTitle(textGravity == VETextEditorViewModel.TextGravity.RIGHT);
        // Reads a field of the enum value, so a null emission would throw here.
        binding.setGravity(textGravity.gravity);
        return Unit.INSTANCE;
    }
}
