/*
 * A flow collector that writes each emitted list into one of two holders on the owning view model:
 * stage 0 targets colorItems and any other stage targets fontItems. It never suspends and always
 * returns Unit.
 */
package ui.ve.texteditor;

import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class ListEmitter implements FlowCollector {

    public final int stage;

    public final TextEditorViewModel owner;

    public ListEmitter(TextEditorViewModel textEditorViewModel, int i) {
        stage = i;
        owner = textEditorViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (stage) {
            case 0:
                // The cast throws ClassCastException for an emission that is not a List.
                List list = (List) obj;
                owner.colorItems.setValue(list);
                return unit;
            default:
                List list2 = (List) obj;
                owner.fontItems.setValue(list2);
                return unit;
        }
    }
}
