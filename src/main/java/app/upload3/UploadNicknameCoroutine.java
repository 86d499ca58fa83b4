/*
 * Fills the upload screen's first label from a list of Profile values. One profile shows its
 * nickname; any other count shows the n_tag_friends string formatted with that count. The text is
 * stored in the PostUploadBinding's first label field, the field is flagged dirty, and a rebind is
 * requested so the view picks it up.
 */
package app.upload3;

import app.binding.PostUploadBinding;
import app.binding.ChatScreenBinding;
import io.ixteto.core.data.model.Profile;
import io.ixteto.th.R;
import io.ixteto.ui.ve.upload.main.UploadActivity;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;

public final class UploadNicknameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The list passed to invoke, which must be non-null. When it has exactly one element, that
     * element must be a Profile.
     */
    public Object profiles;
    public final UploadActivity activity;

    public UploadNicknameCoroutine(UploadActivity uploadActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = uploadActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UploadNicknameCoroutine coroutine = new UploadNicknameCoroutine(this.activity, continuation);
        coroutine.profiles = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadNicknameCoroutine) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.profiles;
        UploadActivity uploadActivity = this.activity;
        ChatScreenBinding binding = uploadActivity.getBinding();
        String string;
        if (list.size() == 1) {
            string = ((Profile) CollectionsKt.first(list)).getNickname();
        } else {
            // Three profiles format n_tag_friends with 3. An empty list also lands here and
            // formats with 0.
            string = uploadActivity.getString(R.string.n_tag_friends, new Integer(list.size()));
        }
        PostUploadBinding mutableBinding = (PostUploadBinding) binding;
        mutableBinding.mFirstLabel = string;
        // mark the label dirty and rebind
        synchronized (mutableBinding) {
            // 0x80 is ORed into the existing dirty bits under the binding's lock.
            mutableBinding.mDirtyFlags |= 0x80L;
        }
        mutableBinding.notifyPropertyChanged(71);
        mutableBinding.requestRebind();
        return Unit.INSTANCE;
    }
}
