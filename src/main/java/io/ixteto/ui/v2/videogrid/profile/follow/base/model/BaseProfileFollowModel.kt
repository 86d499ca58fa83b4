package io.ixteto.ui.v2.videogrid.profile.follow.base.model

/** What a follow list page asks of its view model. */
sealed interface BaseProfileFollowIntent {
    /** Loads the next page of the list. */
    object LoadData : BaseProfileFollowIntent

    /** Reloads the list from its first page. */
    object Refresh : BaseProfileFollowIntent

    data class FollowProfile(val userId: Int, val isPublic: Boolean) : BaseProfileFollowIntent

    data class DeleteFollow(val userId: Int) : BaseProfileFollowIntent

    /** Asks again to follow a private profile whose earlier request is pending. */
    data class AskFollow(val userId: Int, val isPublic: Boolean) : BaseProfileFollowIntent

    data class Unfollow(val userId: Int, val isPublic: Boolean) : BaseProfileFollowIntent
}

/** What a follow list page's view model tells the page. */
sealed interface BaseProfileFollowEffect {
    object ShowMessage : BaseProfileFollowEffect

    object StopRefreshing : BaseProfileFollowEffect

    /** The follow screen reloads the profile whose lists are shown. */
    object RefreshParentProfile : BaseProfileFollowEffect

    /** The follow screen takes the stored personal profile again. */
    object ReloadParentProfile : BaseProfileFollowEffect
}
