/*
 * Applies each emitted profile to the edit-profile screen. With a non-null Profile, it hides
 * loading and may dispatch the cached avatar once. It then copies the profile's fields into the
 * binding and passes the link URL to bindProfileFields. With null, it shows loading and dispatches
 * GetProfileInfo again.
 */
package app.editprofile.avatar;

import app.actions2.GetProfileInfo;
import app.binding.ProfileInfoBinding;

import io.ixteto.core.data.model.Profile;
import io.ixteto.ui.v2.editprofile.main.EditProfileMainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ProfileLoadCollector extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object profile;
  public final EditProfileMainActivity activity;

  public ProfileLoadCollector(EditProfileMainActivity activity, Continuation $completion) {
      super(2, $completion);
      this.activity = activity;
   }

   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      Profile current = (Profile)this.profile;
      if(current != null) {
         this.activity.getProfileViewModel().hideLoading();
         // The flag is set to true right after the dispatch, so later profile emissions skip the
         // CachedAvatar dispatch while it stays true.
         if(!this.activity.getViewModel().getUploadInProgress()) {
            String nickname;
            // A null currentAvatar is replaced by an empty string, so CachedAvatar is never built
            // with null.
            this.activity.getViewModel().dispatch(new CachedAvatar((nickname = this.activity.getProfileViewModel().currentAvatar()) == null ? "" : nickname));
            this.activity.getViewModel().setUploadInProgress(true);
         }

         this.activity.getBinding().setNickname(current.getName());
         this.activity.getBinding().setSummary(current.getNickname());
         this.activity.getBinding().setCaption(current.getIntroduce());
         this.activity.getBinding().setTitle(current.getCreateToEarnType());
         this.activity.bindProfileFields(current.getLinkUrl());
      } else {
         // On null, loading shows while the profile is requested again; the request's completion
         // hides it.
         this.activity.getProfileViewModel().showLoading();
         this.activity.getProfileViewModel().dispatch(GetProfileInfo.INSTANCE);
      }

      return Unit.INSTANCE;
   }

   public final Continuation create(Object value, Continuation $completion) {
      ProfileLoadCollector lambda = new ProfileLoadCollector(this.activity, $completion);
      // The value is stored as Object and cast to Profile in invokeSuspend. A non-null value of
      // another type throws ClassCastException there.
      lambda.profile = value;
      return lambda;
   }

   public final Object invoke(Object p1, Object p2) {
      return ((ProfileLoadCollector)create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }
}
