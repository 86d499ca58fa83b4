/*
 * Runnable that forwards a stored int to one of two methods on the target's c field, chosen by a
 * mode value.
 */
package ev;

public final class a1_2 implements Runnable {
    public final int a;
    public final d1_2 c;
    public final int b;

    /**
     * Arguments arrive as (target, value, mode), so the third parameter picks the method.
     */
    public a1_2(d1_2 c, int b, int a) {
        this.a = a;
        this.c = c;
        this.b = b;
    }

    @Override
    public final void run() {
        int mode = this.a;
        int value = this.b;
        d1_2 target = this.c;
        // Mode 0 calls e; any other mode, such as 1, calls f.
        switch (mode) {
            case 0:
                target.c.e(value);
                return;
            default:
                target.c.f(value);
                return;
        }
    }
}
