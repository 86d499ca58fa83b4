/*
 * Stateless chat event with one shared INSTANCE; equals accepts any OnRefreshLoadMore and hashCode
 * is a fixed constant, so all instances compare and hash alike.
 */
package app.search4;

public final class OnRefreshLoadMore implements ChatEvent {
    public static final OnRefreshLoadMore INSTANCE = new OnRefreshLoadMore();

    public OnRefreshLoadMore() {
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnRefreshLoadMore) && true;
    }

    public int hashCode() {
        return -1125110677;
    }

    public String toString() {
        return "OnRefreshLoadMore";
    }
}
