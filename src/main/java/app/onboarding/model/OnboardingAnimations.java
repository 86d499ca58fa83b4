/*
 * Three static Lazy holders with initializers taken from BackPressCallback; each value is built on
 * first access, then reused.
 */
package app.onboarding.model;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * <p>Lazily created values for the onboarding screen.
 */
public abstract class OnboardingAnimations {

    public static final Lazy introAnimation = LazyKt.lazy( BackPressCallback.INTRO);
    public static final Lazy titleAnimation = LazyKt.lazy( BackPressCallback.TITLE);
    public static final Lazy subtitleAnimation = LazyKt.lazy( BackPressCallback.SUBTITLE);
}
