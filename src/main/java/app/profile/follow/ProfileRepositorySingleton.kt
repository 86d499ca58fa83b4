/*
 * Declares a member-less singleton object that holds no state and needs no setup.
 */
package app.profile.follow

object ProfileRepositorySingleton
