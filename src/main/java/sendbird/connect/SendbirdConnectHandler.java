/*
 * Bridges the Sendbird connect callback to a suspended coroutine. An error resumes the
 * continuation with a failure. Otherwise it records that Sendbird has connected, updates the FCM
 * notification state, and resumes with the user, or with a failure when no user is given.
 */
package sendbird.connect;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.ConnectHandler;
import com.sendbird.android.user.User;

import io.ixteto.app.initializer.SendbirdApp;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.ResultKt;

/**
 * 연결 요청 이후의 Connect callback.
 *
 * @property continuation connect 후처리 경로를 재개한다.
 * @property owner 연결 성공 표식과 알림 상태를 기록한다.
 * @property notificationFlag 연결 성공 시 알림 상태 처리에 넘기는 값.
 */
public final class SendbirdConnectHandler implements ConnectHandler {
    public final CancellableContinuation<Object> continuation;
    public final ConnectSendbirdFlow owner;
    public final int notificationFlag;

    public SendbirdConnectHandler(
        CancellableContinuation continuation,
        ConnectSendbirdFlow owner,
        int notificationFlag
    ) {
        this.continuation = continuation;
        this.owner = owner;
        this.notificationFlag = notificationFlag;
    }

    @Override
    public void onConnected(
        User user,
        SendbirdException e
    ) {
        // On error, nothing is recorded locally and handleFcmNotificationState is not called.
        if (e != null) {
            Object failure = ResultKt.createFailure(e);
            continuation.resumeWith(failure);
            return;
        }

        // These side effects run before the continuation resumes, even when the user turns out to
        // be null.
        owner.authLocalRepo.setEverConnectedSendbird(true);
        SendbirdApp.INSTANCE.handleFcmNotificationState(
            notificationFlag,
            owner.authLocalRepo.getCanReceiveMessage(),
            owner.authLocalRepo.getCachingFcmToken(),
            true
        );

        // ignored is Unit only when the user was delivered; null means a failure still has to be
        // sent.
        Unit ignored;
        if (user != null) {
            User value = user;
            continuation.resumeWith(value);
            ignored = Unit.INSTANCE;
        } else {
            ignored = null;
        }

        if (ignored == null) {
            Throwable exception = new Throwable("Connect user failed! User is null");
            continuation.resumeWith(ResultKt.createFailure(exception));
        }
    }
}
