/*
 * Coroutine body that maps a player state onto the editor's loading flag: one ordinal value sets
 * loadingState to true and every other value sets it to false. The state and the view model are
 * captured at construction and copied into each new instance made by create.
 */
package app.editor;

import com.fenriro.sdk.playback.PlayerState;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlayerStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorMainViewModel editor;
    public final PlayerState state;

    public PlayerStateJob(PlayerState playerState, EditorMainViewModel editorMainViewModel, Continuation continuation) {
        super(2, continuation);
        this.state = playerState;
        this.editor = editorMainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayerStateJob(this.state, this.editor, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((PlayerStateJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The switch is keyed on the enum's ordinal, so only the constant at position 2 turns
        // loading on; reordering the PlayerState constants would change which state that is.
        switch (this.state.ordinal()) {
            case 2:
                this.editor.loadingState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // Every run writes the flag, so the most recent state event decides its value.
                this.editor.loadingState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
