/*
 * Immutable key that pairs a profile id with a page number; it is compared and hashed by both
 * fields.
 */
package app.paging;

import org.jetbrains.annotations.NotNull;

public final class ProfileListParam {
    public final int profileId;
    public final int pageNo;

    public ProfileListParam(int profileId, int pageNo) {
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
        } else if (!(other instanceof ProfileListParam)) {
            return false;
        } else {
            ProfileListParam param = (ProfileListParam)other;
            // Profile ids are compared first; page numbers matter only when the ids match.
            if (this.profileId != param.profileId) {
                return false;
            } else {
                return this.pageNo == param.pageNo;
            }
        }
    }

    public int hashCode() {
        // Example: profile 3 and page 4 give 3 * 31 + 4 = 97. Pairs such as (0, 62) and (2, 0)
        // share hash 62, and large ids wrap around in int arithmetic.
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
