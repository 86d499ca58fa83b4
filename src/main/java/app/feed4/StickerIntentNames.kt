package app.feed4

/*
 * The sticker picker's intents under the names its view model and tabs give them (one class each,
 * under two names): the searches of each kind, a query applied, and a sticker made from a picked
 * image, a remote GIF/sticker or an emoji.
 */

/** What the picker's screens send to [StickerViewModel]. */
typealias ViewEffect = ViewState

typealias ChannelQueryParams = GetStickersIntent

typealias ChannelListCallback = GetGifsIntent

typealias ChannelListNextHandler = GetEmojisIntent

typealias SetLoadingJob = ApplyQueryIntent

typealias SetLoadingCallback = CreateLocalStickerIntent

typealias SetQueryEffect = CreateRemoteStickerIntent

typealias SetSuccessHandler = CreateEmojiStickerIntent

/** An entry of the picker's list (a sticker, a GIF, an emoji or the gallery entry). */
typealias StickerUi = ViewEffects
