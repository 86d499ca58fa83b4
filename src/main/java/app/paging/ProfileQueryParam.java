/*
 * Immutable key that pairs a profile id with a page number; it is compared and hashed by both
 * fields.
 */
package app.paging;

import org.jetbrains.annotations.NotNull;

public final class ProfileQueryParam {
    public final int profileId;
    public final int pageNo;

    public ProfileQueryParam(int profileId, int pageNo) {
        this.profileId = profileId;
        this.pageNo = pageNo;
    }

    public final int getProfileId() {
        return this.profileId;
    }

    public final int getPageNo() {
        return this.pageNo;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProfileQueryParam)) {
            return false;
        } else {
            ProfileQueryParam param = (ProfileQueryParam)other;
            // Profile ids are compared first; page numbers matter only when the ids match.
            if (this.profileId != param.profileId) {
                return false;
            } else {
                return this.pageNo == param.pageNo;
            }
        }
    }

    public int hashCode() {
        // Example: profile 7 and page 1 give 7 * 31 + 1 = 218. Pairs such as (0, 93) and (3, 0)
        // share hash 93, and large ids wrap around in int arithmetic.
        return this.profileId * 31 + this.pageNo;
    }


    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Param(profileId=");
        sb.append(this.profileId);
        sb.append(", pageNo=");
        return sb.append(this.pageNo).append(")").toString();
    }
}
