package app.deeplink

/** What the wallet screen asks PointWalletViewModel for (status, history types and list, a link to open, the period). */
interface PointQuery

/** What PointWalletViewModel tells the wallet screen to do (open a link). */
interface PointAction
