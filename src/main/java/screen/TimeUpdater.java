/*
 * A suspend lambda that stores the primary player's playback position in the view model's
 * positionFlow, then dispatches a BitmapLoaded intent carrying the bitmap from the captured
 * BitmapResult. StateEmitter kind 0 launches one per emitted BitmapResult. The position is set
 * before dispatching, so handlers of BitmapLoaded can read the position as of this bitmap.
 */
package screen;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.google.android.exoplayer2.ExoPlayer;

import app.playback.BitmapResult;

import preview.BitmapLoaded;
import kotlin.Unit;
import kotlin.ResultKt;

public final class TimeUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VideoPreviewViewModel viewModel;
    public final BitmapResult entry;

    public TimeUpdater(VideoPreviewViewModel videoPreviewViewModel, BitmapResult videoResult, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = videoPreviewViewModel;
        this.entry = videoResult;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TimeUpdater(this.viewModel, this.entry, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TimeUpdater timeUpdater = (TimeUpdater) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        timeUpdater.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        MutableStateFlow positionFlow = this.viewModel.positionFlow;
        ExoPlayer videoPlayer = this.viewModel.primaryPlayer;
        // With no primary player yet, 0 is stored. For example, a player at 1500 ms stores 1500,
        // and a null player stores 0.
        long timeCurrentPosition = videoPlayer != null ? videoPlayer.getCurrentPosition() : 0L;

        // A StateFlow skips values equal to its current one, so the same position twice in a row
        // does not notify collectors again.
        positionFlow.setValue(new Long(timeCurrentPosition));
        // Dispatched after the position update so that the two stay in this order.
        app.viewmodel.ViewModelIntentsKt.dispatch(this.viewModel, new BitmapLoaded(this.entry.getBitmap()));

        return Unit.INSTANCE;
    }
}
