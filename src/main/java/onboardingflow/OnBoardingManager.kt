package onboardingflow

/** The onboarding screen switch: its showScreen stands in app.shape.SegmentDecoder. */
typealias OnBoardingManager = app.shape.SegmentDecoder
