package creator.level;

/* An action for the creator level screen. */
public interface CreatorAction {
}
