/*
 * Supplies the constant Int 0 on every call and holds no state.
 */
package app.feed5

object DefaultVoteFee : () -> Int {
    override fun invoke(): Int = 0
}
