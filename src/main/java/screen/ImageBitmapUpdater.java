/*
 * A suspend lambda run in a CoroutineScope that reads the current main bitmap from the
 * VideoPreviewViewModel's getBitmapMain() holder and shows it in the captured ImageView. The view
 * and the model are captured at construction and copied by create. invoke makes that copy and runs
 * it immediately.
 */
package screen;

import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ImageBitmapUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ImageView imageView;
    public final VideoPreviewViewModel viewModel;

    public ImageBitmapUpdater(ImageView imageView, VideoPreviewViewModel videoPreviewViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.imageView = imageView;
        this.viewModel = videoPreviewViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ImageBitmapUpdater(this.imageView, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageBitmapUpdater imageBitmapUpdater = (ImageBitmapUpdater) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        imageBitmapUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        // The value is read once, when the body executes, so later changes to the holder do not
        // reach the view unless this lambda runs again.
        Bitmap bitmap = this.viewModel.getBitmapMain().getValue();
        // ImageView changes belong on the main thread, so the caller must run this lambda there.
        this.imageView.setImageBitmap(bitmap);

        return Unit.INSTANCE;

    }
}
