/*
 * Saved state for resuming loadSoundInfo after it suspends, keeping its locals and the point it
 * stopped at.
 */
package app.chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondChatState extends ContinuationImpl {
    public Object L$0;
    public SoundParam L$1;
    public Object result;
    public int label;
    public final SoundInfoUseCase this$0;

    public SecondChatState(SoundInfoUseCase soundInfoUseCase, Continuation continuation) {
        super(continuation);
        this.this$0 = soundInfoUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume, so loadSoundInfo reuses this object and ignores the
        // null arguments passed below.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSoundInfo(null, null, this);
    }
}
