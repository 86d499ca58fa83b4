/*
 * Completes a chat-service connection for a block or unblock request and turns the outcome into a
 * result for a suspended coroutine. The caller supplies the user id, the use case, the channel
 * name, the waiting continuation and a mode. onConnected logs any connection error and refreshes
 * the notification state only on success. It then either hands the block or unblock action
 * callbacks bound to the continuation or, when no user arrived, resumes the continuation with
 * false.
 */
package app.profile.follow;

import usecase.FlowUseCase;
import app.auth.login.ResumeCallback;
import sendbird.connect.BlockCallback;
import sendbird.connect.BlockUserAction;
import sendbird.connect.BlockUserParams;
import sendbird.connect.UnblockCallback;
import sendbird.connect.UnblockUserAction;
import sendbird.connect.UnblockUserParams;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.ConnectHandler;
import com.sendbird.android.user.User;
import io.ixteto.app.initializer.SendbirdApp;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import timber.log.Timber;

public final class SendbirdConnectHandler implements ConnectHandler {
    /**
     * The coroutine waiting on the outcome. It is resumed here only in the no-user case; otherwise
     * the callbacks passed to the action resume it.
     */
    public final CancellableContinuation continuation;
    /**
     * Wrapped into BlockUserParams or UnblockUserParams as the target of the action.
     */
    public final String channelName;
    /**
     * Must be a BlockProfileUseCase when mode is 0 and an UnBlockProfileUseCase otherwise, because
     * onConnected casts it unchecked and a mismatch throws ClassCastException.
     */
    public final FlowUseCase page;
    public final int userId;
    public final int mode;

    public SendbirdConnectHandler(int userId, FlowUseCase page, String channelName, CancellableContinuation continuation, int mode) {
        this.userId = userId;
        this.page = page;
        this.channelName = channelName;
        this.continuation = continuation;
        this.mode = mode;
    }

    @Override
    public final void onConnected(User user, SendbirdException exception) {
        // unit doubles as a flag: it stays non-null unless user is null, and the later null check
        // relies on that to report a missing user.
        Unit unit = Unit.INSTANCE;
        FlowUseCase manager = page;
        int userId = this.userId;
        // mode 0 serves BlockProfileUseCase, any other value UnBlockProfileUseCase
        switch (mode) {
            case 0: {
                Unit errorLogged;
                // An error is only logged and does not stop the flow, so a call carrying both an
                // exception and a user still runs the action but skips the notification refresh.
                if (exception != null) {
                    Timber.e("connect user error: " + exception.getMessage());
                    errorLogged = unit;
                } else {
                    errorLogged = null;
                }
                // the notification state is refreshed only when the connection succeeded
                if (errorLogged == null) {
                    BlockProfileUseCase blockProfileUseCase = (BlockProfileUseCase) manager;
                    // Passes the connected userId, the stored permission to receive messages, the
                    // cached FCM token and true.
                    SendbirdApp.INSTANCE.handleFcmNotificationState(userId, blockProfileUseCase.authLocalRepo.getCanReceiveMessage(), blockProfileUseCase.authLocalRepo.getCachingFcmToken(), true);
                }
                if (user != null) {
                    BlockUserAction chatClient = ((BlockProfileUseCase) manager).blockUserUseCase;
                    BlockUserParams backPressCallback = new BlockUserParams(channelName);
                    // Both callbacks share the one continuation, so whichever callback the action
                    // invokes is the one that resumes the waiting coroutine.
                    ResumeCallback callbackStatus = new ResumeCallback(1, continuation);
                    LinkAction continuationCallback = new LinkAction(0, continuation);
                    chatClient.execute(backPressCallback, new BlockCallback(continuationCallback, callbackStatus));
                } else {
                    unit = null;
                }
                if (unit == null) {
                    Timber.e("connect user error: user is null");
                    // Resuming with false ends the wait when there is no user to act for. If the
                    // exception was also set, two error lines are logged before this point.
                    continuation.resumeWith(Boolean.FALSE);
                }
                break;
            }
            // Follows the same sequence as case 0, but with UnBlockProfileUseCase, its unblock
            // action and UnblockUserParams.
            default: {
                Unit errorLogged;
                if (exception != null) {
                    Timber.e("connect user error: " + exception.getMessage());
                    errorLogged = unit;
                } else {
                    errorLogged = null;
                }
                if (errorLogged == null) {
                    UnBlockProfileUseCase unBlockProfileUseCase = (UnBlockProfileUseCase) manager;
                    SendbirdApp.INSTANCE.handleFcmNotificationState(userId, unBlockProfileUseCase.authLocalRepo.getCanReceiveMessage(), unBlockProfileUseCase.authLocalRepo.getCachingFcmToken(), true);
                }
                if (user != null) {
                    UnblockUserAction chatClient2 = ((UnBlockProfileUseCase) manager).unblockUserUseCase;
                    UnblockUserParams linkAction = new UnblockUserParams(channelName);
                    ResumeCallback callbackStatus = new ResumeCallback(3, continuation);
                    LinkAction continuationCallback = new LinkAction(2, continuation);
                    // As in case 0, the continuation is left to these callbacks whenever a user is
                    // present.
                    chatClient2.execute(linkAction, new UnblockCallback(continuationCallback, callbackStatus));
                } else {
                    unit = null;
                }
                if (unit == null) {
                    Timber.e("connect user error: user is null");
                    // This is the only place this branch resumes the coroutine directly.
                    continuation.resumeWith(Boolean.FALSE);
                }
                break;
            }
        }
    }
}
