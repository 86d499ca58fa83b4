/*
 * A stateless question-and-answer action shared as INSTANCE. equals is true for any
 * GetQnaTypeList, and hashCode is a constant, so instances are interchangeable.
 */
package app.qna.action;

public final class GetQnaTypeList implements QnaAction {

    public static final GetQnaTypeList INSTANCE = new GetQnaTypeList();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GetQnaTypeList)) return false;

        GetQnaTypeList other = (GetQnaTypeList) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 597988915;
    }

    @Override
    public final String toString() {
        return "GetQnaTypeList";
    }
}
