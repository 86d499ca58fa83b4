/*
 * Resumes a suspended coroutine with each value a flow emits. The constructor fixes a kind number
 * and a cancellable continuation, and emit casts each value according to that kind before handing
 * it to the continuation.
 */
package app.effects;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

import sound.ChannelListCallback;
import kotlin.Unit;

public final class ContinuationResumer implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Kinds 0, 1 and 2 expect a ChannelListCallback; any other number expects a Bitmap.
     */
    public final int resultKind;
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public ContinuationResumer(int resultKind, kotlinx.coroutines.CancellableContinuation msg) {
        this.resultKind = resultKind;
        this.continuation = msg;
    }

    /** The downloaded sound's collector (app.sound.SoundDownloader): kind 0. */
    public ContinuationResumer(kotlinx.coroutines.CancellableContinuation msg) {
        this(0, msg);
    }

    @Override
    @NotNull
    public final Object emit(@NotNull Object value, @NotNull kotlin.coroutines.Continuation data) {
        kotlin.Unit unit = Unit.INSTANCE;
        // A value whose type does not match the kind throws ClassCastException before resumeWith
        // runs.
        switch (this.resultKind) {
            case 0: {
                this.continuation.resumeWith((ChannelListCallback) value);
                break;
            }
            case 1: {
                this.continuation.resumeWith((ChannelListCallback) value);
                break;
            }
            case 2: {
                this.continuation.resumeWith((ChannelListCallback) value);
                break;
            }
            default: {
                this.continuation.resumeWith((Bitmap) value);
                break;
            }
        }
        // Unit is returned directly, so emit never suspends the flow.
        return unit;
    }
}
