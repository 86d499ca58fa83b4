/*
 * Shows the label for a chosen UploadAccessType on the upload screen. The type's labelResId is
 * resolved to a string through the activity and stored in the binding's second label field. The
 * field is then flagged dirty and the binding is asked to rebind. The activity's ChatScreenBinding
 * must really be a PostUploadBinding, or the cast fails.
 */
package app.upload3;

import app.binding.PostUploadBinding;
import app.binding.ChatScreenBinding;
import io.ixteto.ui.ve.upload.main.UploadActivity;
import io.ixteto.ui.ve.upload.thumbnail.model.UploadAccessType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class UploadAccessTypeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The UploadAccessType passed to invoke, which must not be null because its labelResId is read
     * directly.
     */
    public Object accessType;
    public final UploadActivity activity;

    public UploadAccessTypeCoroutine(UploadActivity uploadActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = uploadActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UploadAccessTypeCoroutine coroutine = new UploadAccessTypeCoroutine(this.activity, continuation);
        coroutine.accessType = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadAccessTypeCoroutine) create((UploadAccessType) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UploadAccessType uploadAccessType = (UploadAccessType) this.accessType;
        UploadActivity uploadActivity = this.activity;
        ChatScreenBinding binding = uploadActivity.getBinding();
        String string = uploadActivity.getString(uploadAccessType.labelResId);
        PostUploadBinding mutableBinding = (PostUploadBinding) binding;
        mutableBinding.mSecondLabel = string;
        // mark the label dirty and rebind
        synchronized (mutableBinding) {
            // The OR keeps other pending bits, so flags 0x80 become 0x84. Setting the field alone
            // does not refresh the view until a rebind sees this bit.
            mutableBinding.mDirtyFlags |= 4L;
        }
        mutableBinding.notifyPropertyChanged(269);
        mutableBinding.requestRebind();
        return Unit.INSTANCE;
    }
}
