package app.profile.actions

import app.profile.actions.RefreshPage as RefreshPageRequest

/** The celeb pick's second tab as its rows' holders see it (SearchPick2ndFragment). */
interface SearchPickListListener

/** The page reload request as the tab's collectors send it (the one RefreshPage instance). */
val RefreshPage: RefreshPageRequest get() = RefreshPageRequest.INSTANCE
