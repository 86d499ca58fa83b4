package app.search.pick2

/**
 * R8's shared instances of the lists' small lambda group, kept in the adapters' companions; [kind]
 * names the lambda and [defaults] its default-argument mask.
 */
class GridSpacingSpec(val kind: Int, val defaults: Int)
