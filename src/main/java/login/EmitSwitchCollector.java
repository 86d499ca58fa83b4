/*
 * Handles each emitted Boolean by launching a UserExistenceCheckCoroutine on the LoginViewModel
 * with the stored message, through CoroutineLauncher. mode and the Boolean each select a branch,
 * and every branch starts the same coroutine. The emitted value therefore only has to unbox.
 */
package login;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import q9.CoroutineLauncher;

public final class EmitSwitchCollector implements FlowCollector {

    public final int mode;
    public final LoginViewModel presenter;

    /**
     * Passed unchanged to every UserExistenceCheckCoroutine this collector starts.
     */
    public final String message;

    public EmitSwitchCollector(int mode, final LoginViewModel loginViewModel, final String str) {
        this.mode = mode;
        this.presenter=  loginViewModel;
        this.message =  str;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // obj must be a Boolean. Anything else throws ClassCastException, and null throws
                // NullPointerException.
                if (((Boolean) obj).booleanValue()) {
                    LoginViewModel pres = this.presenter;
                    // getClass() throws NullPointerException if the presenter is null, before
                    // anything is launched.
                    pres.getClass();
                    CoroutineLauncher.launch(pres, new UserExistenceCheckCoroutine(pres, this.message, null));
                    return unit;
                }
                LoginViewModel presValue = this.presenter;
                presValue.getClass();
                CoroutineLauncher.launch(presValue, new UserExistenceCheckCoroutine(presValue, this.message, null));
                return unit;
            default:
                // Same outcome as mode 0: both values of the flag launch the check with the same
                // message.
                if (((Boolean) obj).booleanValue()) {
                    LoginViewModel presenterValue = this.presenter;
                    presenterValue.getClass();
                    CoroutineLauncher.launch(presenterValue, new UserExistenceCheckCoroutine(presenterValue, this.message, null));
                    return unit;
                } else {
                    LoginViewModel presenterEmpty = this.presenter;
                    presenterEmpty.getClass();
                    CoroutineLauncher.launch(presenterEmpty, new UserExistenceCheckCoroutine(presenterEmpty, this.message, null));
                    return unit;
                }
        }
    }
}
