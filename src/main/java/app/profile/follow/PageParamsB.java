/*
 * Immutable key for one page of a profile's follow list, made of the profile id, a both-follow
 * flag and a page number, with value equality over all three.
 */
package app.profile.follow;

public final class PageParamsB {
    public final boolean isBothFollow;
    public final int pageNo;
    public final int profileId;

    /**
     * Arguments arrive as profileId, isBothFollow, pageNo, which is not the order the fields are
     * declared in.
     */
    public PageParamsB(int profileId, boolean isBothFollow, int pageNo) {
        this.profileId = profileId;
        this.isBothFollow = isBothFollow;
        this.pageNo = pageNo;
    }

    public final int getPageNo() {
        return this.pageNo;
    }

    public final int getProfileId() {
        return this.profileId;
    }

    public final boolean isBothFollow() {
        return this.isBothFollow;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because of the instanceof test, a PageParamsA with identical values is never equal to
        // this one.
        if (!(o instanceof PageParamsB)) {
            return false;
        }
        PageParamsB pageParamsB = (PageParamsB) o;
        return this.profileId == pageParamsB.profileId && this.isBothFollow == pageParamsB.isBothFollow && this.pageNo == pageParamsB.pageNo;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.profileId);
        // The result is ((profileId*31 + flag)*31) + pageNo. For example, profileId 3, false, page
        // 1 gives (93+0)*31+1 = 2884. Int overflow just wraps.
        return Integer.hashCode(this.pageNo) + (((hashCode * 31) + (this.isBothFollow ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Prints Params(profileId=3, isBothFollow=false, pageNo=1) for the values above.
        StringBuilder stringBuilder = new StringBuilder("Params(profileId=").append(this.profileId).append(", isBothFollow=").append(this.isBothFollow).append(", pageNo=");
        return stringBuilder.append(this.pageNo).append(")").toString();
    }
}
