package com.bumptech.glide

/** Opens the daily attendance check from [this] screen (e_2.Z, as the point page calls it). */
fun Any.Z() = e_2.Z(this)

/** Runs [action] when the user is signed in, else opens the login screen (e_2.L0, as the point page calls it). */
fun Any.L0(action: () -> Any?) = e_2.L0(this, action = action)
