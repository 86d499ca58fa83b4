package chatlist

/** The conversation's header row, under the name its holder reads it by. */
typealias ProfileItem = app.chat.send.HeaderInfoData
