/*
 * Subclasses VideoListActivity without adding or overriding anything, so it behaves exactly like
 * its base screen.
 */
package io.ixteto.ui.v2.feed.other_video_list.search_vote

import app.video.list.VideoListActivity

class SearchVoteVideoActivity : VideoListActivity() {}
