package app.binding

/** The onboarding page's binding (layout fragment_onboarding_item, built as TitleAnimationBinding). */
typealias FragmentOnboardingItemBinding = OnboardingItemBinding
