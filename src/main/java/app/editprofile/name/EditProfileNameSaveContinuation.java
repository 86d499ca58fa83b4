/*
 * A suspend block that receives a Profile and shows its name on the edit-name screen. It writes
 * the name into the binding's hintText field, marks the binding dirty and requests a rebind, then
 * posts an IntroduceObserver for the edit text view. create stores the profile on a fresh copy,
 * and invoke runs that copy at once.
 */
package app.editprofile.name;

import android.view.View;

import app.binding.BaseEditTextBinding;

import app.binding.EditProfileBinding5;

import app.runnable.IntroduceObserver;

import io.ixteto.core.data.model.Profile;
import io.ixteto.ui.v2.editprofile.name.EditProfileNameActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class EditProfileNameSaveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditProfileNameActivity activity;

    public Object profile;

    public EditProfileNameSaveContinuation( EditProfileNameActivity editProfileNameActivity,  Continuation continuation) {
        super(2, continuation);
        this.activity = editProfileNameActivity;
    }

    @Override
    public final Continuation create(Object obj,  Continuation continuation) {
        EditProfileNameSaveContinuation editProfileNameSaveContinuation = new EditProfileNameSaveContinuation(this.activity, continuation);
        editProfileNameSaveContinuation.profile = obj;
        return editProfileNameSaveContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The argument must be a Profile; any other type fails with ClassCastException in this
        // cast.
        EditProfileNameSaveContinuation editProfileNameSaveContinuation = (EditProfileNameSaveContinuation) create((Profile) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        editProfileNameSaveContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Profile profile = (Profile) this.profile;
        EditProfileNameActivity editProfileNameActivity = this.activity;
        BaseEditTextBinding channelResultCallbacks = editProfileNameActivity.getBinding();
        String name = profile.getName();
        // The binding object is cast to its implementation so its text field and dirty flags can be
        // written directly.
        EditProfileBinding5 feedRepository = (EditProfileBinding5) channelResultCallbacks;
        feedRepository.hintText = name;
        // The OR happens under the binding's own lock, so the value 8 is added without losing bits
        // set concurrently by other threads.
        synchronized (feedRepository) {
            feedRepository.dirtyFlags |= 8L;
        }
        // requestRebind schedules a binding pass, and that pass is where the changed hintText
        // reaches the views.
        feedRepository.notifyPropertyChanged(185);
        feedRepository.requestRebind();
        View view = this.activity.getBinding().editText;
        // view.post defers IntroduceObserver until the view's message queue reaches it, which is
        // after the current work on the UI thread.
        view.post(new IntroduceObserver(view, 19));
        return Unit.INSTANCE;
    }
}
