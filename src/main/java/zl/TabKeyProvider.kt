package zl

/** A home tab's key, which tells the tabs apart ("home_following"). */
interface TabKeyProvider {

    fun getTabKey(): String
}
