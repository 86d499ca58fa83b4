package app.search4;

import util.FormatUtils;

/**
 * Load-more event carrying the page number to fetch.
 */
public final class LoadMoreFollowings implements LoadMoreEvent {
    public final int pageNo;

    public LoadMoreFollowings(int i) {
        this.pageNo = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two events are equal only if their page numbers match.
        return (obj instanceof LoadMoreFollowings) && this.pageNo == ((LoadMoreFollowings) obj).pageNo;
    }

    public final int getPageNo() {
        return this.pageNo;
    }

    public int hashCode() {
        // The page number itself is the hash, so equal events always hash alike.
        return this.pageNo;
    }

    public String toString() {
        return FormatUtils.buildWithInt(new StringBuilder("LoadMoreFollowings(pageNo="), this.pageNo, ")");
    }
}
