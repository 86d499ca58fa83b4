/*
 * Pairs one hashtag with one profile as a single search hit, with value-style equality over both.
 */
package io.ixteto.core.data.model

class SearchResult(val hashtag: HashTag, val profile: Profile) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResult) return false

        if (hashtag != other.hashtag) return false
        if (profile != other.profile) return false

        return true
    }

    /**
     * Mixes both field hashes with multiplier 31, so results that are equal under equals always
     * share a hash.
     */
    override fun hashCode(): Int = 31 * hashtag.hashCode() + profile.hashCode()

    override fun toString(): String = "SearchResult(hashtag=$hashtag, profile=$profile)"

}
