package app.feed.ui

import android.content.Intent
import io.ixteto.core.data.model.feed.FeedEntity

/**
 * Dispatches on mode, and arg must have the type that mode expects or the cast throws
 * ClassCastException.
 */
class FeedEntityLambda(
	private val entity: FeedEntity,
	private val mode: Int
) : (Any?) -> Any? {

	// Modes 0 and 1 put the entity into an intent, 2 returns it, any other mode matches by id.
	override fun invoke(arg: Any?): Any? = when (mode) {
		// Intent modes return Unit, so callers always get a non-null value.
		0 -> {
			(arg as Intent).putExtra("FeedEntity", entity)
			Unit
		}
		1 -> {
			(arg as Intent).putExtra("ModifyFeedKey", entity)
			Unit
		}
		2 -> entity
		else -> (arg as FeedEntity).id == entity.id
	}
}
