/*
 * Input holding the new profile name.
 */
package app.profile.follow

data class UpdateProfileNameParams(
    val name: String
) {
    /**
     * Prints under the label Params, not the class name.
     */
    override fun toString() = "Params(name=$name)"
}
