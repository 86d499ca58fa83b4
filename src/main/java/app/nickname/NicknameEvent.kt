package app.nickname

/** What the nickname screen's view model tells the screen: the saved nickname, or that it is unchanged. */
interface NicknameEvent
