/*
 * Finds the total length of the sound in milliseconds and then sets the initial trim range. It
 * first reads the duration metadata of the media URI. If that fails or is unreadable, it falls
 * back to the sound's running time times 1000. It then stores the total in the view model and
 * dispatches a TrimRange of start and end percentages.
 */
package musicdetail;

import android.media.MediaMetadataRetriever;
import effects.TrimRange;
import java.io.IOException;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.ResultKt;

public final class DurationLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{
    public final MusicDetailViewModel viewModel;
    
    public DurationLambda(final MusicDetailViewModel viewModel, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }
    
    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        return new DurationLambda(this.viewModel, continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final DurationLambda durationLambda = (DurationLambda) this.create(o, (kotlin.coroutines.Continuation) o2);
        final kotlin.Unit unit = Unit.INSTANCE;
        durationLambda.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final MusicDetailViewModel viewModel = this.viewModel;
        final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        int durationMs;
        int runningTime;
        try {
            final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            final String extractMetadata;
            try {
            mediaMetadataRetriever.setDataSource(viewModel.getContext(), viewModel.getMediaUri());
            // Key 9 is MediaMetadataRetriever.METADATA_KEY_DURATION, which comes back as a string
            // of milliseconds or null.
            extractMetadata = mediaMetadataRetriever.extractMetadata(9);
            } finally {
                // The retriever is released in finally, so it is freed even when setDataSource
                // throws.
                mediaMetadataRetriever.release();
            }
            Integer parsed;
            // A null value or non-numeric text, such as "", takes the fallback below.
            if (extractMetadata != null && (parsed = StringsKt.toIntOrNull(extractMetadata)) != null) {
                durationMs = parsed;
            } else {
                // fall back to the sound's running time in seconds
                runningTime = viewModel.getSound().getRunningTime();
                durationMs = runningTime * 1000;
            }
        } catch (final IOException | RuntimeException e) {
            runningTime = viewModel.getSound().getRunningTime();
            durationMs = runningTime * 1000;
        }
        viewModel.setTotalDurationMs(durationMs);
        // Example with trimIn 5000 and a total of 20000: start is 25.0. With a total of 0, float
        // division gives Infinity or NaN instead of throwing.
        final float startPercent = viewModel.getSound().getTrimIn() * 100.0f / viewModel.getTotalDurationMs();
        final float videoPercent = viewModel.getVideoDuration() * 100.0f / viewModel.getTotalDurationMs();
        // Caps the end at 100. For example, a video of 30000 against a total of 20000 gives 150,
        // which becomes 100. NaN fails the test and stays NaN.
        final float endPercent = !(videoPercent > 100.0f) ? videoPercent : 100.0f;
        viewModel.dispatch(new TrimRange(startPercent, endPercent));
        return Unit.INSTANCE;
    }
}
