/*
 * Collects values for the camera view model and writes each one into its state, with classId
 * choosing which state. Cases 0 to 2 keep the draft, pending effect and pending filter exclusive:
 * each clears the other two and then sets its own. Case 3 stores the latest picture, and any other
 * id appends a pair to the video ratio list. emit never suspends and always returns Unit.
 */
package app.camera;

import android.graphics.Bitmap;

import app.effects3.Effect;

import java.util.Collection;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateFlowCollector implements FlowCollector {
    public final int classId;
    public final CameraViewModel this$0;

    public StateFlowCollector(CameraViewModel cameraViewModel, int i) {
        super();
        this.classId = i;
        this.this$0 = cameraViewModel;
    }

    public final Object emit(Object obj, Continuation continuation) {
        Object obj2 = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                Effect effect = (Effect) obj;
                // The other two are cleared before the new value is set, so once emit returns at
                // most one of the three selections is non-null.
                this.this$0.draftState.setValue((Object) null);
                this.this$0.pendingEffectState.setValue((Object) null);
                this.this$0.pendingFilterState.setValue(effect);
                break;
            case 1:
                Effect effect2 = (Effect) obj;
                this.this$0.draftState.setValue((Object) null);
                this.this$0.pendingFilterState.setValue((Object) null);
                this.this$0.pendingEffectState.setValue(effect2);
                break;
            case 2:
                Effect effect3 = (Effect) obj;
                this.this$0.pendingEffectState.setValue((Object) null);
                this.this$0.pendingFilterState.setValue((Object) null);
                this.this$0.draftState.setValue(effect3);
                break;
            case 3:
                this.this$0.latestPicture.setValue((Bitmap) obj);
                break;
            default:
                Pair pair = (Pair) obj;
                MutableStateFlow mutableStateFlow = this.this$0.videoRatioState;
                CameraViewModel cameraViewModel = this.this$0;
                // The list is rebuilt rather than mutated: the current entries are copied into a
                // ListBuilder, the pair goes last, and the built list replaces the state value, so
                // videoRatioState holds a new list. Example: [a, b] with pair p becomes [a, b, p].
                ListBuilder listBuilder = new ListBuilder();
                listBuilder.addAll((Collection) cameraViewModel.videoRatioState.getValue());
                listBuilder.add(pair);
                mutableStateFlow.setValue(CollectionsKt.build(listBuilder));
                break;
        }
        return obj2;
    }
}
