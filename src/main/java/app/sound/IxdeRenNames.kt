package app.sound

/** The sound history use cases under the names the music controller gives them. */
typealias AddToIxdeRenUseCase = IxdeRenUpdater

typealias IsAlreadyExistIxdeRenUseCase = IxdeRenChecker

/** The sound history's clearing and one-sound removal under the names the history page's view model gives them. */
typealias DeleteAllIxdeRen = ClearIxdeRenUseCase

typealias DeleteIxdeRen = UpdateIxdeRenUseCase
