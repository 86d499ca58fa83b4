package app.signup.state;

/**
 * Represents actions of the sign up flow.
 */
public interface SignUpAction { }
