/*
 * Flow collector bound to a VideoPlayerViewModel; the mode fixed at construction decides what each
 * emission does.
 */
package app.trimming;

import android.net.Uri;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class TrimEventCollector implements FlowCollector {
    public final int mode;
    public final VideoPlayerViewModel owner;

    public TrimEventCollector(VideoPlayerViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object returnValue = Unit.INSTANCE;
        int i = this.mode;
        VideoPlayerViewModel viewModel = this.owner;
        // Mode 0 resumes playback; any other mode loads the emitted uri.
        switch (i) {
            case 0:
                viewModel.videoPlayer.play(true);
                break;
            default:
                // The uri is stored on the view model before loadMedia runs; the value must be a
                // Uri, or the cast throws.
                viewModel.mediaUri = (Uri) value;
                viewModel.loadMedia(viewModel.mediaUri);
                break;
        }
        // Returns Unit in both branches; neither suspends.
        return returnValue;
    }
}
