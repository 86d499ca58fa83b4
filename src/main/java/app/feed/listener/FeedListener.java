/*
 * Callback contract through which feed screens report a selected feed, hashtag, sound or item, a
 * position change, or a clear to whatever implements it.
 */
package app.feed.listener;

import io.ixteto.core.data.model.feed.FeedEntity;
import io.ixteto.core.data.model.feed.HashtagEntity;
import io.ixteto.core.data.model.feed.SoundEntity;

public interface FeedListener {

  void onFeedSelected(FeedEntity feed);

  void onHashtagSelected(HashtagEntity hashtagEntity);

  void onSoundSelected(SoundEntity soundEntity);

  void onItemSelected(String sourceId, int genreId, int page, int typeIndex);

  void onPositionChanged(int position);

  void onClear();
}
