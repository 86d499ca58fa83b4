/*
 * Names the provider to remove from the signed-in Firebase user.
 */
package app.auth.link

data class UnlinkParams(val provider: String) {
    override fun toString() = "Params(provider=$provider)"
}
