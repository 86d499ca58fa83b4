package app.notification

/** The inbox screens name the notification entries by these names. */
typealias RequestItem = Request
typealias PostItem = Post
typealias FollowItem = Follow
typealias TodayCelebItem = TodayCeleb
typealias CreateReviewItem = CreateReview
typealias QnaItem = QNA
typealias VoteResultItem = VoteResult
typealias VoteCandidateItem = VoteCandidate
typealias VoteWinnerItem = VoteWinner
typealias ShimmerItem = Shimmer

/** Copies with only the profile replaced, as the other entries' own withProfile does. */
fun TodayCeleb.withProfile(profile: io.ixteto.core.data.model.Profile?) = copy(profile = profile)
fun VoteResult.withProfile(profile: io.ixteto.core.data.model.Profile?) = copy(profile = profile)
fun VoteCandidate.withProfile(profile: io.ixteto.core.data.model.Profile?) = copy(profile = profile)
fun VoteWinner.withProfile(profile: io.ixteto.core.data.model.Profile?) = copy(profile = profile)
