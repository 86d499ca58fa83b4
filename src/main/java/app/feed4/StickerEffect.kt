package app.feed4

/** The sticker picker view model's effects to its screens (results found, a query applied, a sticker made, an error). */
interface StickerEffect

/** The same effects, under the name the search results give their base. */
typealias PickerEffect = StickerEffect
