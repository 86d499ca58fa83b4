package soundaction

/** The sound player screen's intents, under the name its view model gives them (app.feed.action2's Java intents implement it). */
typealias SoundAction = app.feed.action2.LinkAction
