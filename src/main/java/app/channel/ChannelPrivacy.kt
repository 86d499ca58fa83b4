package app.channel

/** A partner's channel as the user-selection screen checks it (private, blocked), the profile-status flow's result. */
typealias ChannelPrivacy = BlockState
