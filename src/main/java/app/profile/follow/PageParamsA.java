/*
 * Immutable key for one page of a profile's follow list, made of the profile id, a both-follow
 * flag and a page number, with value equality over all three.
 */
package app.profile.follow;

public final class PageParamsA {
    public final boolean isBothFollow;
    public final int pageNo;
    public final int profileId;

    /**
     * Arguments arrive as profileId, isBothFollow, pageNo, which is not the order the fields are
     * declared in.
     */
    public PageParamsA(int profileId, boolean isBothFollow, int pageNo) {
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
        if (!(o instanceof PageParamsA)) {
            return false;
        }
        PageParamsA pageParamsA = (PageParamsA) o;
        return this.profileId == pageParamsA.profileId && this.isBothFollow == pageParamsA.isBothFollow && this.pageNo == pageParamsA.pageNo;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.profileId);
        // The result is ((profileId*31 + flag)*31) + pageNo, where flag is 1 or 0. For example,
        // profileId 7, true, page 2 gives (217+1)*31+2 = 6760. Large ids wrap on int overflow,
        // which only changes the hash value.
        return Integer.hashCode(this.pageNo) + (((hashCode * 31) + (this.isBothFollow ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        // For the same values this prints Params(profileId=7, isBothFollow=true, pageNo=2).
        StringBuilder stringBuilder = new StringBuilder("Params(profileId=").append(this.profileId).append(", isBothFollow=").append(this.isBothFollow).append(", pageNo=");
        return stringBuilder.append(this.pageNo).append(")").toString();
    }
}
