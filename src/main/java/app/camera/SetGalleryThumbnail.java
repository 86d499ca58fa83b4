/*
 * Shows each bitmap emitted to the camera activity on its shutter button. create stores the bitmap
 * in L$0 of a new instance, and invokeSuspend sets the button's bordered gallery background and
 * then the bitmap as its image. Errors from either view call are caught, so the coroutine still
 * returns Unit.
 */
package app.camera;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageButton;

import app.binding.AbstractCameraRecordBinding;

import io.ixteto.th.R;
import io.ixteto.ui.ve.camera.main.VECameraActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetGalleryThumbnail extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final VECameraActivity $this_collectOnViewModel;

    public SetGalleryThumbnail(VECameraActivity vECameraActivity, Continuation continuation) {
        super(2, continuation);
        this.$this_collectOnViewModel = vECameraActivity;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        SetGalleryThumbnail setGalleryThumbnail = new SetGalleryThumbnail(this.$this_collectOnViewModel, continuation);
        setGalleryThumbnail.L$0 = obj;
        return setGalleryThumbnail;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SetGalleryThumbnail) create((Bitmap) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap = (Bitmap) this.L$0;
        AppCompatImageButton appCompatImageButton = this.$this_collectOnViewModel.getBinding().shutterButton;
        try {
            // The background is set before the image, so if setting the image throws, the border
            // is already applied.
            appCompatImageButton.setBackgroundResource(R.drawable.bg_border_camera_gallery);
            appCompatImageButton.setImageBitmap(bitmap);
        } catch (Throwable th2) {
            ResultKt.createFailure(th2);
        }
        return Unit.INSTANCE;
    }
}
