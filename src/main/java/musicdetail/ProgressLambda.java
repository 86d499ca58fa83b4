/*
 * Mirrors each emitted playback position on the music detail screen. It writes the position into
 * the binding and moves the range slider's start handle to the matching percentage of the total
 * duration.
 */
package musicdetail;

import app.binding.SoundDetailBinding;
import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ProgressLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{
    public long position;
    public final VEMusicDetailActivity activity;

    public ProgressLambda(final VEMusicDetailActivity activity, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        final ProgressLambda progressLambda = new ProgressLambda(this.activity, continuation);
        // Accepts any Number and keeps it as a long, so Int and Long emissions both work.
        progressLambda.position = ((Number) o).longValue();
        return progressLambda;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The value is unboxed and boxed again as a Long before create, so create always sees a
        // Long.
        final long position = ((Number) o).longValue();
        final ProgressLambda progressLambda = (ProgressLambda) this.create(Long.valueOf(position), (kotlin.coroutines.Continuation) o2);
        final kotlin.Unit unit = Unit.INSTANCE;
        progressLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // Narrowed to int, so a position above Integer.MAX_VALUE would wrap.
        final int position = (int) this.position;
        final int defaultValue = VEMusicDetailActivity.DEFAULT_VALUE;
        final VEMusicDetailActivity activity = this.activity;
        final SoundDetailBinding binding = activity.getBinding();
        binding.setPosition(position);
        // Example with position 5000 and a total of 20000: the start is 25.0. A total of 0 gives
        // Infinity or NaN.
        final float startPercent = position * 100.0f / activity.getViewModel().getTotalDurationMs();
        // The start handle is set after the binding position, so both reflect the same emitted
        // value.
        binding.rangeSlider.setStartPercent(startPercent);
        return Unit.INSTANCE;
    }
}
