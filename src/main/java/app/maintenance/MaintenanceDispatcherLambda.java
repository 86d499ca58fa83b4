/*
 * Runs one follow-up action on a view model when invoked with a flow collector, a throwable and a
 * continuation. The stored variant number chooses both the view model type and the action. The
 * three-argument invoke casts its arguments and hands them to the typed invoke. That method builds
 * a fresh instance with the same variant and view model and runs its invokeSuspend at once with
 * Unit. That body never suspends, so each call finishes before returning Unit, and the collector
 * and throwable are never read. Most variants reload their view model; others send an effect,
 * reset flags or restart background jobs.
 */
package app.maintenance;

import app.feed.likedprofiles.LikedProfilesViewModel;

import app.benefits.BenefitsViewModel;

import app.dispatch.MusicControllerViewModel;

import app.attendance.AttendanceViewModel;

import app.viewmodel.BaseViewModel;

import app.brisano.UploadBrisaNoViewModel;

import app.nickname.EditProfileNickNameViewModel;

import app.nickname.LoadingEmitter;

import app.notification3.SplashViewModel;

import app.reply.ui.ReplyViewModel;

import app.stats.WteViewModel;

import app.util2.CoroutineLauncher;

import app.editor.EditorMainViewModel;

import app.editor.SoundFlowJob;

import app.editor.ViewModelFlowJob;

import app.editor.ViewModelStateJob;

import app.privacy.jobs.PrivacyViewModel;

import app.upload3.UploadRepository;

import app.wallet.PointWalletViewModel;

import app.webview.WebViewViewModel;

import app.profile.sync.OtherProfileViewModel;

import app.otp.OtpViewModel;

import otp.FanCOtpViewModel;

import ar.ArSoundViewModel;

import creator.level.LevelViewModel;

import feed.events.OnHideRefresh;

import io.ixteto.ui.v2.search.tab.pick.detail.vm.PickDetailViewModel;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

import login.LoginViewModel;


import profile.introduce.IntroduceViewModel;

import kotlin.ResultKt;

// Completion handler shared by several view models; the variant picks the view model and what it does.
public final class MaintenanceDispatcherLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Chooses the branch in both invokeSuspend and the typed invoke: 0 to 21 have their own cases,
     * and any other value falls to the default, which treats the view model as an
     * UploadRepository. The value must match the view model's real type, since each branch casts
     * it and a mismatch throws ClassCastException.
     */
    public final int variant;
    /**
     * Held as the common BaseViewModel type and cast to the concrete type by each branch; the
     * typed invoke passes it unchanged to every new instance it creates.
     */
    public final BaseViewModel viewModel;

    /**
     * Arity 3 is passed to SuspendLambda to match Function3. Both constructors store the same two
     * fields and differ only in argument order; the typed invoke uses this one for every variant
     * except 6 and 17.
     */
    public MaintenanceDispatcherLambda(Continuation continuation, BaseViewModel baseviewmodel, int i) {
        super(3, continuation);
        this.variant = i;
        this.viewModel = baseviewmodel;
    }

    /**
     * Same effect as the other constructor; only variants 6 and 17 are built through this argument
     * order.
     */
    public MaintenanceDispatcherLambda(BaseViewModel baseviewmodel, Continuation continuation, int i) {
        super(3, continuation);
        this.variant = i;
        this.viewModel = baseviewmodel;
    }

    /**
     * Performs the variant's action synchronously and returns Unit. throwOnFailure in each branch
     * rethrows if obj carries a failed Result, but the typed invoke always passes Unit, so on that
     * path it never throws.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        BaseViewModel baseviewmodel = this.viewModel;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MaintenanceViewModel maintenanceViewModel = (MaintenanceViewModel) baseviewmodel;
                // Variant 0 reloads the maintenance view model's data.
                maintenanceViewModel.load();
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                LikedProfilesViewModel likedProfilesViewModel = (LikedProfilesViewModel) baseviewmodel;
                // Sends the Deselect value of the liked-profiles package's CreatorsAction through
                // sendEffect rather than changing any state field.
                likedProfilesViewModel.sendEffect(app.feed.likedprofiles.CreatorsAction.Deselect);
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                BenefitsViewModel benefitsViewModel = (BenefitsViewModel) baseviewmodel;
                // This OnHideRefresh comes from feed.events. Variants 9 and 13 send same-named
                // objects from other packages, so these imports are not interchangeable.
                benefitsViewModel.sendEffect(OnHideRefresh.INSTANCE);
                return unit;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AttendanceViewModel attendanceViewModel = (AttendanceViewModel) baseviewmodel;
                attendanceViewModel.load();
                return unit;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                LevelViewModel levelViewModel = (LevelViewModel) baseviewmodel;
                levelViewModel.load();
                return unit;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                SplashViewModel splashViewModel = (SplashViewModel) baseviewmodel;
                // Clears the auth loading flag first and then sets the profile-setup flag to true.
                // The two values are written separately, so observers can see them change one at a
                // time.
                splashViewModel.isAuthLoading().setValue(Boolean.FALSE);
                splashViewModel.getNeedsProfileSetup().setValue(Boolean.TRUE);
                return unit;
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((WteViewModel) baseviewmodel).load();
                return unit;
            case 7:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ReplyViewModel replyViewModel = (ReplyViewModel) baseviewmodel;
                // Sets the sending state back to false; nothing else in the reply view model is
                // touched.
                replyViewModel.getSendingState().setValue(Boolean.FALSE);
                return unit;
            case 8:
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                PrivacyViewModel privacyViewModel = (PrivacyViewModel) baseviewmodel;
                // A null privacySessionJob skips the cancel; otherwise the running job is
                // cancelled before load runs. The field still points at the cancelled job
                // afterwards, since it is not cleared or reassigned here.
                Job job = privacyViewModel.privacySessionJob;
                if (job != null) {
                    job.cancel(null);
                }
                privacyViewModel.load();
                return unit;
            case 9:
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                PointWalletViewModel pointWalletViewModel = (PointWalletViewModel) baseviewmodel;
                // Sends the OnHideRefresh object from app.deeplink, not the feed.events one used
                // by variant 2.
                pointWalletViewModel.sendEffect(app.deeplink.OnHideRefresh.INSTANCE);
                return unit;
            case 10:
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                IntroduceViewModel introduceViewModel = (IntroduceViewModel) baseviewmodel;
                introduceViewModel.load();
                return unit;
            case 11:
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                EditProfileNickNameViewModel editProfileNickNameViewModel = (EditProfileNickNameViewModel) baseviewmodel;
                // getClass() throws NullPointerException if the cast view model is null, before
                // any coroutine is launched.
                editProfileNickNameViewModel.getClass();
                // Starts a LoadingEmitter in the view model's scope with false as its flag. The
                // returned job is not kept, so nothing here can cancel it later.
                CoroutineLauncher.launchInScopeFirst(editProfileNickNameViewModel, new LoadingEmitter(editProfileNickNameViewModel, false));
                return unit;
            case 12:
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                LoginViewModel loginViewModel = (LoginViewModel) baseviewmodel;
                loginViewModel.load();
                return unit;
            case 13:
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                PickDetailViewModel pickDetailViewModel = (PickDetailViewModel) baseviewmodel;
                // Sends the pickdetail package's OnHideRefresh, a third same-named object distinct
                // from those of variants 2 and 9.
                pickDetailViewModel.sendEffect(pickdetail.OnHideRefresh.INSTANCE);
                return unit;
            case 14:
                CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                FanCOtpViewModel fanCOtpViewModel = (FanCOtpViewModel) baseviewmodel;
                fanCOtpViewModel.load();
                return unit;
            case 15:
                CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                OtpViewModel otpViewModel = (OtpViewModel) baseviewmodel;
                otpViewModel.load();
                return unit;
            case 16:
                CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                OtherProfileViewModel otherProfileViewModel = (OtherProfileViewModel) baseviewmodel;
                otherProfileViewModel.load();
                return unit;
            case 17:
                CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((WebViewViewModel) baseviewmodel).load();
                return unit;
            case 18:
                CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ArSoundViewModel arSoundViewModel = (ArSoundViewModel) baseviewmodel;
                arSoundViewModel.load();
                return unit;
            case 19:
                CoroutineSingletons coroutineSingletons20 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                EditorMainViewModel editorMainViewModel = (EditorMainViewModel) baseviewmodel;
                // Each of the three jobs follows the same cancel-then-relaunch pattern. A null
                // field skips the cancel, a running job is cancelled, and the field is then
                // reassigned to the new job, so it always refers to the newest launch.
                Job job2 = editorMainViewModel.playbackJob;
                if (job2 != null) {
                    job2.cancel((CancellationException) null);
                }
                // playbackJob is restarted with ViewModelFlowJob, effectJob with ViewModelStateJob
                // and filterJob with SoundFlowJob. Keep these pairs aligned when editing, because
                // each field is the handle used to cancel its own job on the next run.
                editorMainViewModel.playbackJob = CoroutineLauncher.launchInScopeFirst(editorMainViewModel, new ViewModelFlowJob(editorMainViewModel, null));
                Job job3 = editorMainViewModel.effectJob;
                if (job3 != null) {
                    job3.cancel((CancellationException) null);
                }
                editorMainViewModel.effectJob = CoroutineLauncher.launchInScopeFirst(editorMainViewModel, new ViewModelStateJob(editorMainViewModel, null));
                Job job4 = editorMainViewModel.filterJob;
                if (job4 != null) {
                    job4.cancel((CancellationException) null);
                }
                editorMainViewModel.filterJob = CoroutineLauncher.launchInScopeFirst(editorMainViewModel, new SoundFlowJob(editorMainViewModel, null));
                // Playback resumes only after all three jobs have been relaunched, and load runs
                // last.
                editorMainViewModel.videoPlayer.play(true);
                editorMainViewModel.load();
                return unit;
            case 20:
                CoroutineSingletons coroutineSingletons21 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                MusicControllerViewModel musicControllerViewModel = (MusicControllerViewModel) baseviewmodel;
                // Marks the sound as not prepared before cancelling the sound job and reloading.
                // Unlike variants 8 and 19, the job is read through a getter and is not replaced
                // here.
                musicControllerViewModel.setSoundPrepared(false);
                Job job5 = musicControllerViewModel.getSoundJob();
                if (job5 != null) {
                    job5.cancel((CancellationException) null);
                }
                musicControllerViewModel.load();
                return unit;
            case 21:
                CoroutineSingletons coroutineSingletons22 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                UploadBrisaNoViewModel uploadBrisaNoViewModel = (UploadBrisaNoViewModel) baseviewmodel;
                uploadBrisaNoViewModel.load();
                return unit;
            default:
                CoroutineSingletons coroutineSingletons23 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Default branch for any variant other than 0 to 21; the stored object must be an
                // UploadRepository or the cast fails.
                UploadRepository uploadRepository = (UploadRepository) baseviewmodel;
                uploadRepository.load();
                return unit;
        }
    }

    /**
     * Builds a new instance that carries the caller's continuation and this instance's variant and
     * view model, then runs its body directly rather than scheduling it. The flow collector and
     * throwable are ignored, and the result is always Unit because the body never suspends.
     */
    public final Object invoke(FlowCollector flowCollector, Throwable th, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        BaseViewModel baseviewmodel = this.viewModel;
        // Each branch casts the view model to the type its variant expects before constructing. A
        // mismatched view model therefore fails here with ClassCastException rather than later in
        // invokeSuspend.
        switch (i) {
            case 0:
                new MaintenanceDispatcherLambda(continuation, (MaintenanceViewModel) baseviewmodel, 0).invokeSuspend(unit);
                return unit;
            case 1:
                new MaintenanceDispatcherLambda(continuation, (LikedProfilesViewModel) baseviewmodel, 1).invokeSuspend(unit);
                return unit;
            case 2:
                new MaintenanceDispatcherLambda(continuation, (BenefitsViewModel) baseviewmodel, 2).invokeSuspend(unit);
                return unit;
            case 3:
                new MaintenanceDispatcherLambda(continuation, (AttendanceViewModel) baseviewmodel, 3).invokeSuspend(unit);
                return unit;
            case 4:
                new MaintenanceDispatcherLambda(continuation, (LevelViewModel) baseviewmodel, 4).invokeSuspend(unit);
                return unit;
            case 5:
                new MaintenanceDispatcherLambda(continuation, (SplashViewModel) baseviewmodel, 5).invokeSuspend(unit);
                return unit;
            case 6:
                // Variants 6 and 17 use the constructor that takes the view model first; the
                // resulting instance behaves the same.
                new MaintenanceDispatcherLambda((WteViewModel) baseviewmodel, continuation, 6).invokeSuspend(unit);
                return unit;
            case 7:
                new MaintenanceDispatcherLambda(continuation, (ReplyViewModel) baseviewmodel, 7).invokeSuspend(unit);
                return unit;
            case 8:
                new MaintenanceDispatcherLambda(continuation, (PrivacyViewModel) baseviewmodel, 8).invokeSuspend(unit);
                return unit;
            case 9:
                new MaintenanceDispatcherLambda(continuation, (PointWalletViewModel) baseviewmodel, 9).invokeSuspend(unit);
                return unit;
            case 10:
                new MaintenanceDispatcherLambda(continuation, (IntroduceViewModel) baseviewmodel, 10).invokeSuspend(unit);
                return unit;
            case 11:
                new MaintenanceDispatcherLambda(continuation, (EditProfileNickNameViewModel) baseviewmodel, 11).invokeSuspend(unit);
                return unit;
            case 12:
                new MaintenanceDispatcherLambda(continuation, (LoginViewModel) baseviewmodel, 12).invokeSuspend(unit);
                return unit;
            case 13:
                new MaintenanceDispatcherLambda(continuation, (PickDetailViewModel) baseviewmodel, 13).invokeSuspend(unit);
                return unit;
            case 14:
                new MaintenanceDispatcherLambda(continuation, (FanCOtpViewModel) baseviewmodel, 14).invokeSuspend(unit);
                return unit;
            case 15:
                new MaintenanceDispatcherLambda(continuation, (OtpViewModel) baseviewmodel, 15).invokeSuspend(unit);
                return unit;
            case 16:
                new MaintenanceDispatcherLambda(continuation, (OtherProfileViewModel) baseviewmodel, 16).invokeSuspend(unit);
                return unit;
            case 17:
                new MaintenanceDispatcherLambda((WebViewViewModel) baseviewmodel, continuation, 17).invokeSuspend(unit);
                return unit;
            case 18:
                new MaintenanceDispatcherLambda(continuation, (ArSoundViewModel) baseviewmodel, 18).invokeSuspend(unit);
                return unit;
            case 19:
                new MaintenanceDispatcherLambda(continuation, (EditorMainViewModel) baseviewmodel, 19).invokeSuspend(unit);
                return unit;
            case 20:
                new MaintenanceDispatcherLambda(continuation, (MusicControllerViewModel) baseviewmodel, 20).invokeSuspend(unit);
                return unit;
            case 21:
                new MaintenanceDispatcherLambda(continuation, (UploadBrisaNoViewModel) baseviewmodel, 21).invokeSuspend(unit);
                return unit;
            default:
                // Passes 22 explicitly, which invokeSuspend also routes to its default branch, so
                // the new instance still acts on the UploadRepository.
                new MaintenanceDispatcherLambda(continuation, (UploadRepository) baseviewmodel, 22).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Untyped Function3 entry point. Every branch does the same casts and delegates to the typed
     * invoke, so the switch does not change behaviour. Arguments of the wrong type throw
     * ClassCastException, while a null throwable passes its cast.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 1:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 2:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 3:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 4:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 5:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 6:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 7:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 8:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 9:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 10:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 11:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 12:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 13:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 14:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 15:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 16:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 17:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 18:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 19:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 20:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            case 21:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
            default:
                return invoke((FlowCollector) obj, (Throwable) obj2, (Continuation) obj3);
        }
    }
}
