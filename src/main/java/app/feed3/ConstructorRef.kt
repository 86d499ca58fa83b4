/*
 * Function object that builds a new DiffItemCallback on every invoke.
 */
package app.feed3

import app.diff.DiffItemCallback

class ConstructorRef : () -> DiffItemCallback {

    override fun invoke(): DiffItemCallback = DiffItemCallback()

    companion object {
        val constructorRef = ConstructorRef()
    }
}
