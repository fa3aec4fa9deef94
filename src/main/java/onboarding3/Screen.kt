/*
 * Enumerates the onboarding screens, each built with a string label, for example Start_Lesson for
 * LESSON_PREVIEW.
 */
package onboarding3

enum class Screen(screenName: String) {
    SELECT_LANGUAGE("Select_Language"),
    REMINDER("Reminder"),
    SET_GOAL("Set_Goal"),
    ABOUT_US("About_Us"),
    REFERRAL("Referral"),
    LESSON_PREVIEW("Start_Lesson"),
    FREE_DAILY_LESSONS("Free_Daily_Lessons"),
    PLACEMENT("Placement")
}
