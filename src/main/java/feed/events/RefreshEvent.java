package feed.events;

/** An event that shows or hides a screen's refresh indicator ({@link OnShowRefresh}, {@link OnHideRefresh}). */
public interface RefreshEvent {
}
