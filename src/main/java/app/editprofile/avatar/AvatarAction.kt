package app.editprofile.avatar

/** The intents of the edit profile screen's avatar: cache, clear, upload or delete it. */
interface AvatarAction
