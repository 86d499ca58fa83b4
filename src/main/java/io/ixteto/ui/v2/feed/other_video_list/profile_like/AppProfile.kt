package io.ixteto.ui.v2.feed.other_video_list.profile_like

import android.app.Activity
import io.ixteto.app.IxteToApp

/** The app that runs this screen. */
fun Activity.app(): IxteToApp = application as IxteToApp

/** The signed-in user's profile id, as the session caches it. */
fun IxteToApp.getMyProfileId(): Int = session().getCachingProfileId()
