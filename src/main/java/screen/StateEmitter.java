/*
 * Flow collector whose behaviour is fixed by the kind given at construction, letting one class
 * serve three flows of a VideoPreviewViewModel. Kind 0 takes a BitmapResult and launches
 * TimeUpdater for it. Kind 1 takes an ExoPlayer, stores it as primaryPlayer and attaches the
 * timeline listener. Any other kind takes an ExoPlayer, stores it as secondaryPlayer and attaches
 * the thumbnail listener.
 */
package screen;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SeekParameters;

import app.playback.BitmapResult;
import kotlin.Unit;

public final class StateEmitter implements kotlinx.coroutines.flow.FlowCollector {
    public final VideoPreviewViewModel viewModel;
    public final int kind;

    public StateEmitter(VideoPreviewViewModel videoPreviewViewModel, int i) {
        this.kind = i;
        this.viewModel = videoPreviewViewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = Unit.INSTANCE;
        int i = this.kind;
        VideoPreviewViewModel videoPreviewViewModel = this.viewModel;
        // A kind outside 0 and 1 falls to the default branch. A value of the wrong type for its
        // branch throws ClassCastException.
        switch (i) {
            case 0:
                BitmapResult videoResult = (BitmapResult) value;
                // The launch is not awaited, so emit returns before TimeUpdater runs.
                q9.CoroutineLauncher.launch(videoPreviewViewModel, new TimeUpdater(videoPreviewViewModel, videoResult, null));

                return unit;
            case 1:
                ExoPlayer videoPlayer = (ExoPlayer) value;
                // CLOSEST_SYNC seeks to the nearest sync frame, trading exact position for faster
                // seeks.
                SeekParameters playbackOptions = SeekParameters.CLOSEST_SYNC;
                ExoPlayer videoPlayerImpl = videoPlayer;
                videoPlayerImpl.setSeekParameters(playbackOptions);
                videoPreviewViewModel.primaryPlayer = videoPlayerImpl;
                // The Lazy yields the same listener object on each getValue, so the remove and add
                // below act on one instance.
                kotlin.Lazy lazyValue = videoPreviewViewModel.getTimelineConfigLazy();
                // Removing before adding leaves a player that is emitted again with the listener
                // registered once, not twice.
                videoPlayerImpl.removeListener((PlayerEventListener) lazyValue.getValue());
                videoPlayerImpl.addListener((PlayerEventListener) lazyValue.getValue());

                return unit;
            default:
                ExoPlayer player1 = (ExoPlayer) value;
                SeekParameters playbackOptions1 = SeekParameters.CLOSEST_SYNC;
                ExoPlayer player12 = player1;
                player12.setSeekParameters(playbackOptions1);
                videoPreviewViewModel.secondaryPlayer = player12;
                kotlin.Lazy lazyValue1 = videoPreviewViewModel.getThumbnailConfigLazy();
                // Same remove-then-add step as the primary branch, using the thumbnail listener.
                player12.removeListener((DeleteFollowParams) lazyValue1.getValue());
                player12.addListener((DeleteFollowParams) lazyValue1.getValue());

                return unit;
        }
    }
}
