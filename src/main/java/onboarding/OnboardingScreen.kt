package onboarding

/** The onboarding steps, under the name the main screen imports. */
typealias OnboardingScreen = onboarding3.Screen
