/*
 * Maps each SendingStatus ordinal to a case number from 1 to 4 for switch statements, and statuses
 * not listed stay 0. Each entry sits in its own NoSuchFieldError catch, so a constant missing at
 * runtime leaves only that entry unset.
 */
package app.chat.collection2;

import com.sendbird.android.message.SendingStatus;

public abstract class SendingStatusSwitchMap {
    public static final int[] $SwitchMap$com$sendbird$android$message$SendingStatus;

    static {
        int[] map = new int[SendingStatus.values().length];
        try {
            map[SendingStatus.SUCCEEDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SendingStatus.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SendingStatus.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[SendingStatus.CANCELED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sendbird$android$message$SendingStatus = map;
    }
}
