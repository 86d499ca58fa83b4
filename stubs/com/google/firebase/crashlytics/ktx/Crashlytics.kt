// Stand-in for firebase-crashlytics-ktx (see com/google/firebase/crashlytics/FirebaseCrashlytics.kt).
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
