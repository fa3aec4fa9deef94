/*
 * Enumerates app screens, each mapped to a class-name string.
 */
package app.model

/**
 * Lookups by class name must use className, since some constants differ from it: WritingFragment
 * maps to "FragmentWriting" and Lessons to "LessonFragment".
 */
enum class Screen(val className: String) {
    LessonPreview("LessonPreviewFragment"),
    Chat("ChatActivity"),
    LessonCompletion("LessonCompletionActivity"),
    ExercisesFragment("ExercisesFragment"),
    WritingFragment("FragmentWriting"),
    KanaWriting("KanaWritingActivity"),
    SelectKana("SelectKanaActivity"),
    Lessons("LessonFragment"),
    Profile("ProfileFragment"),
    ChatMenu("ChatMenu"),
    Settings("SettingsActivity"),
    MainActivity("MainActivity"),
    Tutors("TutorsFragment"),
    Payment("PaymentActivity"),
    AccountDetails("AccountDetailsActivity"),
    SubscribePreview("SubscribePreviewActivity"),
    Progress("ProgressFragment"),
    ReferAFriend("ReferAFriendFragment"),
    DailyReminder("DailyReminderFragment"),
    OnBoardingWelcome("WelcomeFragment"),
    OnBoardingDailyReminder("OnBoardingDailyReminderFragment"),
    OnBoardingSetDailyGoal("OnBoardingSetDailyGoalFragment"),
    OnBoardingReferral("OnBoardingReferralFragment"),
    OnBoardingLessonPreview("OnBoardingLessonPreviewFragment"),
    OnBoardingAboutUsFragment("OnBoardingAboutUsFragment"),
    OnBoardingSelectLanguageFragment("OnBoardingSelectLanguageFragment"),
    SelectGenderFragment("SelectGenderFragment"),
    SelectLanguageFragment("SelectLanguageFragment"),
    ExercisesSession("ExercisesSession"),
    GrammarCardViewerActivity("GrammarCardViewerActivity"),
    GrammarEncounteredActivity("GrammarEncounteredActivity"),
}
