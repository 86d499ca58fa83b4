/*
 * A stateless question-and-answer event shared as INSTANCE. equals accepts any SuccessPostQna, and
 * hashCode is a fixed constant, so every instance compares equal.
 */
package app.qna.action;

public final class SuccessPostQna implements QnaEvent {

    public static final SuccessPostQna INSTANCE = new SuccessPostQna();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SuccessPostQna)) return false;

        SuccessPostQna other = (SuccessPostQna) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1647617657;
    }

    @Override
    public final String toString() {
        return "SuccessPostQna";
    }

}
