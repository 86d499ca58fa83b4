package search.effect

/** What the reply and user-search view models send their screens (replies added, users found...). */
interface SearchEffect

/** What the reply and user-search screens ask their view models (post a reply, search users...). */
interface SearchIntent
