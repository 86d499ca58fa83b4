package hashtags

/** The hashtag grid's names for the hashtag lookups by id and by name (GET resource/v1/hashtags/{id}, /name/{hashtag}). */
typealias GetHashTagByIdUseCase = brireria.fetch.FeedHashtagCollector
typealias GetHashTagByNameUseCase = brireria.fetch.FeedHashtagNameCollector
