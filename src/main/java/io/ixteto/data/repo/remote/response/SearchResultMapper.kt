/*
 * Builds a SearchResult by passing the response hashtag through HashtagMapper and converting its
 * profile with toProfile.
 */
package io.ixteto.data.repo.remote.response

import io.ixteto.core.data.model.SearchResult
import io.ixteto.core.data.model.response.SearchResultResponse
import io.ixteto.core.data.model.response.toProfile

fun SearchResultResponse.toSearchResult(): SearchResult = SearchResult(
    hashtag = HashtagMapper.toHashTag(this.hashtag),
    profile = this.profile.toProfile()
)
