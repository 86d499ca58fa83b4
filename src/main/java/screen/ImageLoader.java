/*
 * A suspend lambda that shows a given bitmap in an ImageView, then starts LinksAction through
 * q9.CoroutineLauncher.launch. LinksAction receives the view model, the PhotoEditorController and
 * the same view. The bitmap is set first, so the view updates before the follow-up work is
 * launched. The body does not wait for LinksAction, and create copies all four captured values
 * into the instance that invoke runs.
 */
package screen;

import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlinx.coroutines.CoroutineScope;

import photoeditor.PhotoEditorController;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ImageLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ImageView imageView;
    public final Bitmap bitmap;
    public final VideoPreviewViewModel viewModel;
    /**
     * Passed unchanged to LinksAction; this class never reads it itself.
     */
    public final PhotoEditorController source;

    public ImageLoader(ImageView imageView, Bitmap bitmap, VideoPreviewViewModel videoPreviewViewModel, PhotoEditorController imageUrl, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.viewModel = videoPreviewViewModel;
        this.source = imageUrl;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ImageLoader(this.imageView, this.bitmap, this.viewModel, this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageLoader imageLoader = (ImageLoader) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        imageLoader.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Touches the view directly, so the lambda must be resumed on the main thread.
        this.imageView.setImageBitmap(this.bitmap);

        // The body returns Unit right after this call and does not await the launched work.
        q9.CoroutineLauncher.launch(this.viewModel, new LinksAction(this.viewModel, this.source, this.imageView, null));

        return Unit.INSTANCE;
    }
}
