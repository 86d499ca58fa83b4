/*
 * Puts a CharSequence into the upload screen's binding as its hint field and rebinds while the
 * activity's title watcher is detached from the input field. invoke stores the text through
 * create. invokeSuspend removes the watcher, sets the field, marks it dirty, requests a rebind,
 * and then adds the same watcher back.
 */
package app.upload3;

import android.widget.TextView;
import app.binding.PostUploadBinding;
import app.binding.ChatScreenBinding;
import io.ixteto.ui.ve.upload.main.UploadActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class UploadDescriptionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The CharSequence from invoke's first argument, written to mHint as is.
     */
    public Object text;
    public final UploadActivity activity;

    public UploadDescriptionCoroutine(UploadActivity uploadActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = uploadActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UploadDescriptionCoroutine coroutine = new UploadDescriptionCoroutine(this.activity, continuation);
        coroutine.text = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadDescriptionCoroutine) create((CharSequence) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CharSequence charSequence = (CharSequence) this.text;
        UploadActivity uploadActivity = this.activity;
        TextView textView = uploadActivity.getBinding().inputField;
        // detach the watcher so setting the text does not trigger it
        textView.removeTextChangedListener(uploadActivity.titleWatcher.getValue());
        PostUploadBinding binding = (PostUploadBinding) uploadActivity.getBinding();
        binding.mHint = charSequence;
        synchronized (binding) {
            // Bit value 2 is ORed in under the binding's lock, leaving the other pending bits
            // intact.
            binding.mDirtyFlags |= 2L;
        }
        binding.notifyPropertyChanged(24);
        binding.requestRebind();
        textView.addTextChangedListener(uploadActivity.titleWatcher.getValue());
        return Unit.INSTANCE;
    }
}
