/*
 * Action carrying one sound id; equality and the hash code depend only on soundId, so two
 * instances with the same id compare equal and hash alike.
 */
package app.sound2;

public final class MapToPlaying implements MusicAction {
	public final int soundId;

	public MapToPlaying(int i) {
		this.soundId = i;
	}

	public final int getSoundId() {
		return soundId;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof MapToPlaying)) {
			return false;
		}
		MapToPlaying toPlaying = (MapToPlaying) obj;
		return soundId == toPlaying.soundId;
	}

	public final int hashCode() {
		return Integer.hashCode(soundId);
	}

	public final String toString() {
		return new StringBuilder("MapToPlaying(soundId=").append(soundId).append(")").toString();
	}
}
