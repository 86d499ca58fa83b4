/*
 * Holds the resume state for SoundPlayerViewModel.emitIdleAfterDelay. On resume it stores the
 * result, sets the sign bit of label and calls that method again with itself.
 */
package app.gallery.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public SoundPlayerViewModel viewModel;
    public Object result;
    public int label;
    public final SoundPlayerViewModel owner;

    public SuspendContinuation(SoundPlayerViewModel soundPlayerViewModel, Continuation continuation) {
        super(continuation);
        this.owner = soundPlayerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the top bit while keeping the step. For example, label
        // 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return SoundPlayerViewModel.emitIdleAfterDelay(this.owner, this);
    }
}
