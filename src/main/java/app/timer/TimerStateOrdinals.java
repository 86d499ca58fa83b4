/*
 * Maps each TimerState ordinal to a fixed code from 1 to 5 that PausableTimer.transitionTo
 * compares, independent of the enum's declaration order.
 */
package app.timer;

public abstract class TimerStateOrdinals {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[TimerState.values().length];
        iArr[TimerState.FINISHED.ordinal()] = 1;
        iArr[TimerState.CANCELED.ordinal()] = 2;
        iArr[TimerState.INITIAL.ordinal()] = 3;
        iArr[TimerState.RUNNING.ordinal()] = 4;
        iArr[TimerState.PAUSED.ordinal()] = 5;
        $EnumSwitchMapping$0 = iArr;
    }
}
