package app.feed4

/*
 * The sticker picker's intent and list entry types under the names its view model and tabs give them.
 */

/** What the picker's screens send to [StickerViewModel]. */
typealias ViewEffect = ViewState

/** An entry of the picker's list (a sticker, a GIF, an emoji or the gallery entry). */
typealias StickerUi = ViewEffects
