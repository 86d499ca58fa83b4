package app.onboarding.model;

import kw.g_2;
import kw.o_2;

/**
 * <p>Lazily created values for the onboarding screen.
 */
public abstract class OnboardingAnimations {

    /**
     * Built through g_2.b, so these static fields are set up when the class first loads.
     */
    public static final o_2 introAnimation = g_2.b( BackPressCallback.INTRO);
    public static final o_2 titleAnimation = g_2.b( BackPressCallback.TITLE);
    public static final o_2 subtitleAnimation = g_2.b( BackPressCallback.SUBTITLE);
}
