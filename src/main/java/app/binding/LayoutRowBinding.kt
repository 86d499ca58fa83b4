package app.binding

/** The emoji cell's binding (item_video_emoji: its label view), under the name the sticker picker's rows give it. */
typealias LayoutRowBinding = BaseEmojiBinding
