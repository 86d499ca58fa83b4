// Stand-in for the Realtime Database's value listener (see FirebaseDatabase.kt here).
package com.google.firebase.database

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}
