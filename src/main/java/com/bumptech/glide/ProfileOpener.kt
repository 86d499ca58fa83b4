package com.bumptech.glide

import android.app.Activity

/** Opens the profile of [profileId] from this screen (e_2.p0, in the screens' own call form). */
fun Activity.p0(profileId: Int) = e_2.p0(this, profileId)
