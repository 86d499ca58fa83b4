package io.ixteto.data.repo.sticker

import app.inbox2.EmojiItem
import app.inbox2.SearchMeta
import app.inbox2.SearchResult2
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Filters the bundled emoji list by unicode name and returns the requested page.
 */
class EmojiSearchContinuation(
  private val repo: StickerRepoImpl,
  val query: String,
  val limit: Int,
  val offset: Int
) {
  /**
   * Returns the page [offset, offset + limit) of matches; total in the meta counts all matches,
   * not just the page.
   */
  operator fun invoke(): SearchResult2 {
    // Parse the emoji JSON once and keep it cached on the helper
    var items = repo.emojiHelper.emojis
    if (items == null) {
      items = ArrayList<EmojiItem>()
      try {
        var jsonString = repo.emojiHelper.readEmojiJson()
        val jsonArray = JSONArray(jsonString)
        var i = 0
        val size = jsonArray.length()
        while (i < size) {
          val obj = jsonArray.getJSONObject(i)
          val item = EmojiItem(
            slug = obj.getString("slug"),
            character = obj.getString("character"),
            unicodeName = obj.getString("unicodeName"),
            codePoint = obj.getString("codePoint"),
            group = obj.getString("group"),
            subGroup = obj.getString("subGroup")
          )
          items.add(item)
          i++
        }
      } catch (e: JSONException) {
      }
      // Stored even when parsing failed part way, so a bad file leaves a partial or empty list
      // cached and is never reread.
      repo.emojiHelper.emojis = items
    }
    // Case-insensitive match on the unicode name
    val filtered = ArrayList<EmojiItem>()
    val iter = items.iterator()
    while (iter.hasNext()) {
      val item = iter.next()
      val name = item.unicodeName.lowercase(Locale.ROOT)
      // Lowercased with Locale.ROOT on both sides so matching does not change with the device
      // locale.
      val q = query.lowercase(Locale.ROOT)
      if (name.contains(q, false)) {
        filtered.add(item)
      }
    }
    // With 10 matches, offset 8 and limit 5, the page is clipped to indices 8 and 9; an offset
    // at or above the match count gives an empty page.
    val sublist = if (offset + limit < filtered.size) {
      // subList is a view backed by filtered, not a copy.
      filtered.subList(offset, offset + limit)
    } else {
      filtered.subList(minOf(offset, filtered.size), filtered.size)
    }
    val meta = SearchMeta(
      total = filtered.size,
      limit = limit,
      offset = offset
    )
    return SearchResult2(sublist, meta)
  }
}
