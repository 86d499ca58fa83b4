/*
 * Shows a Bitmap in the upload screen's avatar view. invoke stores the bitmap through create on a
 * fresh instance. invokeSuspend sets it on the activity binding's avatar, or leaves the avatar
 * unchanged when the value is null. The body never suspends and returns Unit either way.
 */
package app.upload3;

import android.graphics.Bitmap;
import app.binding.ChatScreenBinding;
import io.ixteto.ui.ve.upload.main.UploadActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ProfileCollectorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The Bitmap from invoke's first argument, which may be null.
     */
    public Object bitmap;
    public final UploadActivity activity;

    public ProfileCollectorCoroutine(UploadActivity uploadActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = uploadActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileCollectorCoroutine coroutine = new ProfileCollectorCoroutine(this.activity, continuation);
        coroutine.bitmap = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileCollectorCoroutine) create((Bitmap) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap = (Bitmap) this.bitmap;
        UploadActivity uploadActivity = this.activity;
        // The binding is fetched before the null check, so getBinding runs even for a null bitmap.
        ChatScreenBinding binding = uploadActivity.getBinding();
        Unit unit = Unit.INSTANCE;
        if (bitmap == null) {
            return unit;
        }
        binding.avatar.setImageBitmap(bitmap);
        return unit;
    }
}
