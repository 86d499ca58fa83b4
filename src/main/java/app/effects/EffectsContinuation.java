/*
 * Holds the saved state of a suspended OtherProfileCheatListener.applyEffects call. That state is
 * the latest result, a progress label, and the locals needed across suspension, from effects, size
 * and progress to resolution and aspect ratio. When the awaited work finishes, invokeSuspend
 * records the result and re-enters applyEffects with this object.
 */
package app.effects;

import android.util.Size;

import com.fenriro.sdk.core.AspectRatio;
import com.fenriro.sdk.core.VideoResolution;
import com.fenriro.sdk.ve.effects.Effects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EffectsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    // locals kept across suspension points
    public Object firstSaved;
    public Object secondSaved;
    public Object thirdSaved;
    public Object fourthSaved;
    public Effects effects;
    public Size size;
    public float progress;
    public boolean isPreparing;
    public VideoResolution.Exact resolution;
    public AspectRatio aspectRatio;
    public final OtherProfileCheatListener owner;

    public EffectsContinuation(OtherProfileCheatListener owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The first two arguments are null; the resumed call takes its state from this object's
        // fields instead.
        return this.owner.applyEffects(null, null, this);
    }
}
