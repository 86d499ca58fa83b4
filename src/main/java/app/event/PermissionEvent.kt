package app.event

/** An event that the main screen sends to its view models. */
interface PermissionEvent

/** Asks the permission view model to check the granted permissions again. */
object PermissionCheck : PermissionEvent

/** All the asked permissions are granted. */
object PermissionGranted : PermissionEvent

/** The community guidelines link was clicked. */
object OnClickCommunityGuidelines : PermissionEvent
