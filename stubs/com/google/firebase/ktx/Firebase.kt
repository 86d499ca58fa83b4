// Stand-in for Firebase (com.google.firebase:firebase-common-ktx): Firebase services can't run here.
package com.google.firebase.ktx

/** Receiver of the Firebase Kotlin extensions (Firebase.auth, Firebase.crashlytics). */
object Firebase
