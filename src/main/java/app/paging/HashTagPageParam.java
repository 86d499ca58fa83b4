/*
 * Immutable key that pairs a hashtag id with a page number; it is compared and hashed by both
 * fields.
 */
package app.paging;

import org.jetbrains.annotations.NotNull;

public final class HashTagPageParam {
    public final int hashTagId;
    public final int pageNo;

    public HashTagPageParam(int hashTagId, int pageNo) {
        this.hashTagId = hashTagId;
        this.pageNo = pageNo;
    }

    public final int getHashTagId() {
        return this.hashTagId;
    }

    public final int getPageNo() {
        return this.pageNo;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HashTagPageParam)) {
            return false;
        } else {
            HashTagPageParam param = (HashTagPageParam)other;
            // Ids are compared first; page numbers matter only when the ids match.
            if (this.hashTagId != param.hashTagId) {
                return false;
            } else {
                return this.pageNo == param.pageNo;
            }
        }
    }

    public int hashCode() {
        // Example: id 5 and page 2 give 5 * 31 + 2 = 157. Distinct pairs can collide: (0, 31) and
        // (1, 0) both give 31. Large ids wrap around in int arithmetic.
        return this.hashTagId * 31 + this.pageNo;
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Param(hashTagId=");
        sb.append(this.hashTagId);
        sb.append(", pageNo=");
        return sb.append(this.pageNo).append(")").toString();
    }
}
