package chat.selection

/** The user-selection list's rows under the names its filter gives them. */
typealias LoadingItem = LoadingData
typealias NotFoundItem = NotFoundData
typealias UserItem = UserData
