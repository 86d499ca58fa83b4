/*
 * Suspend lambda over two ints whose result depends on mode. In mode 0 it gives a Boolean that is
 * true only when the first int is 2 and the second is at least 14. Any other mode gives each int
 * halved with integer division, then summed. invoke unboxes the two Numbers and calls compute,
 * which copies them into a new instance and runs its body at once, so nothing suspends.
 */
package app.signup.state;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function3;

public final class TwoIntCalculator extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set once at construction; 0 picks the Boolean check and any other value the halved sum.
     */
    public final int mode;
    /**
     * Filled in only on the new instance that compute creates.
     */
    public int first;
    public int second;

    public TwoIntCalculator(int mode, Continuation continuation) {
        super(3, continuation);
        this.mode = mode;
    }

    /**
     * A copy made for mode 5 gets mode 1; both go to the default branch, so the result is the
     * same.
     */
    public final Object compute(int firstNum, int secondNum, Continuation completion) {
        Object result;
        switch (mode) {
            case 0:
                TwoIntCalculator task0 = new TwoIntCalculator(0, completion);
                task0.first = firstNum;
                task0.second = secondNum;
                result = task0.invokeSuspend(Unit.INSTANCE);
                break;
            default:
                TwoIntCalculator task1 = new TwoIntCalculator(1, completion);
                task1.first = firstNum;
                task1.second = secondNum;
                result = task1.invokeSuspend(Unit.INSTANCE);
                break;
        }
        return result;
    }

    @Override
    public Object invoke(Object firstValue, Object secondValue, Object thirdValue) {
        Object result;
        switch (mode) {
            default: {
                // intValue truncates, so 3.9 becomes 3; an argument that is not a Number throws
                // ClassCastException.
                int firstNum = ((Number) firstValue).intValue();
                int secondNum = ((Number) secondValue).intValue();
                Continuation completion = (Continuation) thirdValue;
                result = compute(firstNum, secondNum, completion);
                break;
            }
            case 1: {
                int firstNum = ((Number) firstValue).intValue();
                int secondNum = ((Number) secondValue).intValue();
                Continuation completion = (Continuation) thirdValue;
                result = compute(firstNum, secondNum, completion);
                break;
            }
        }
        return result;
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object output;
        switch (mode) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Examples: (2, 14) gives true, (2, 13) gives false, (3, 20) gives false.
                boolean isOlderThanMinorAge = first == 2;
                output = isOlderThanMinorAge ?
                        second >= 14 :
                        false;
                break;
            default:
                ResultKt.throwOnFailure(result);
                // (5, 5) gives 2 + 2 = 4, not 5; (-3, 0) gives -1 because division rounds toward
                // zero. Halving first keeps (MAX, MAX) at 2147483646 with no overflow.
                int sum = (first / 2) + (second / 2);
                output = Boxing.boxInt(sum);
                break;
        }
        return output;
    }
}
