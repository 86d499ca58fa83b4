package app.binding

/*
 * The personal-notification list's row bindings under the names PersonalNotificationAdapter
 * uses. The adapter picks a holder by the binding's class, so each name stands for the base
 * class whose holder constructor the adapter calls: follow = BaseCardBinding2, request =
 * BaseFollowItemBinding, post = ProfileItemBinding, today's celeb = TitleImageBinding,
 * vote winner = AvatarBaseBinding; the qna and level rows (TextPairBinding, TextPairBinding2)
 * go to BaseNotificationViewHolder and the vote candidate and result rows (TitleSubtitleBinding,
 * TwoTextBinding) to NotificationViewHolder, so those four names pair with the holders the
 * adapter's branches call.
 */
typealias LayoutBaseNotificationBinding = BaseCardBinding2
typealias LayoutBaseNotificationProfileBinding = BaseFollowItemBinding
typealias LayoutBaseNotificationFeedBinding = ProfileItemBinding
typealias LayoutNotificationTodayCelebBinding = TitleImageBinding
typealias LayoutNotificationVoteCandidateBinding = TextPairBinding
typealias LayoutNotificationVoteResultBinding = TextPairBinding2
typealias LayoutNotificationVoteWinnerBinding = AvatarBaseBinding
typealias LayoutNotificationQnaBinding = TitleSubtitleBinding
typealias LayoutNotificationReviewBinding = TwoTextBinding
