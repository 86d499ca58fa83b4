/*
 * Data holder for a ranked creator; the private point, isFollowingRequest and videoFeedCount still
 * count in equals and copy.
 */
package io.ixteto.core.data.model

data class RankCreator(
  val id: Int,
  val down: Int,
  val followerCount: Int,
  private val isFollowingRequest: Boolean,
  val isNewRanker: Boolean,
  val name: String,
  val nickname: String,
  private val point: Int,
  val rank: Int,
  val thumbnailUrl: String,
  val type: String,
  val up: Int,
  private val videoFeedCount: Int
)
