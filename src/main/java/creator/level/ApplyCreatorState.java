package creator.level;

/* Outcome of applying to become a creator. */
public interface ApplyCreatorState {
}
