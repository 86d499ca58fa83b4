// Stand-in for com.google.firebase.auth.AuthResult and GetTokenResult (see FirebaseAuth.kt).
package com.google.firebase.auth

class AuthResult(val user: FirebaseUser?)

class GetTokenResult(val token: String?)
