// Stand-in for a Realtime Database error (see FirebaseDatabase.kt here).
package com.google.firebase.database

class DatabaseError(val message: String, val details: String)
