/*
 * Coroutine body that runs once a preview bitmap is ready. It stores the bitmap on the view model,
 * reads the pending screenShotType to choose the next step, then clears that type. Ordinal 0
 * resets effects through handleAction and then sends OpenTrimmingScreen, while ordinals 1, 2 and 3
 * send StartFilterMotion, StartEffectMotion or StartDefaultMotion, each carrying the bitmap.
 */
package app.editor;

import android.graphics.Bitmap;
import editor.action.OpenTrimmingScreen;
import editor.action.ResetToDefaultEffects;
import editor.action.StartDefaultMotion;
import editor.action.StartEffectMotion;
import editor.action.StartFilterMotion;
import io.ixteto.ui.ve.editor.main.model.ScreenShotType;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenshotJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final EditorMainViewModel editor;

    public ScreenshotJob(EditorMainViewModel editorMainViewModel, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.editor = editorMainViewModel;
        this.bitmap = bitmap;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScreenshotJob(this.editor, this.bitmap, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ScreenshotJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The bitmap is stored before the type is read, so the preview is kept even when no type
        // is pending.
        this.editor.previewBitmap = this.bitmap;
        ScreenShotType screenShotType = this.editor.screenShotType;
        // With a null type nothing is sent; only the stored bitmap and the reset of the type below
        // take effect.
        if (screenShotType != null) {
            switch (screenShotType.ordinal()) {
                case 0:
                    // ResetToDefaultEffects goes through handleAction, with this task as its
                    // continuation, before OpenTrimmingScreen is sent.
                    this.editor.handleAction(ResetToDefaultEffects.INSTANCE, this);
                    this.editor.sendEffect(OpenTrimmingScreen.INSTANCE);
                    break;
                case 1:
                    this.editor.sendEffect(new StartFilterMotion(this.bitmap));
                    break;
                case 2:
                    this.editor.sendEffect(new StartEffectMotion(this.bitmap));
                    break;
                case 3:
                    this.editor.sendEffect(new StartDefaultMotion(this.bitmap));
                    break;
            }
        }
        // Cleared on every run, including for ordinals with no matching case, so a later bitmap
        // without a new request only updates the preview.
        this.editor.screenShotType = null;
        return Unit.INSTANCE;
    }
}
