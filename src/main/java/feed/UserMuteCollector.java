/*
 * Flow collector whose type field picks what it does with each Boolean value it receives. Type 2
 * logs the value through Timber as a mute result, type 3 logs it as an unmute result, and any
 * other type ignores it. Every path completes with Unit.
 */
package feed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import timber.log.Timber;

public final class UserMuteCollector implements FlowCollector {
    public final int type;

    public UserMuteCollector(int type) {
        this.type = type;
    }

    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 2:
                // Types 2 and 3 need a non-null Boolean value, or the cast and unboxing throw.
                boolean isMuted = (boolean) value;
                StringBuilder sb = new StringBuilder();
                sb.append("muteUser: ");
                sb.append(isMuted);
                Timber.d(sb.toString());
                return unit;
            // Any type other than 2 or 3 drops the value without logging.
            default:
                return unit;
            case 3:
                boolean unreadMuted = (boolean) value;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("unMuteUser: ");
                sb2.append(unreadMuted);
                Timber.d(sb2.toString());
                return unit;
        }
    }
}
