package app.scroll

/** The creators carousel's fling settings, which its paging layout manager keeps (IxteToScrollLayoutManager.velocityParams). */
class ArFragmentConstants
