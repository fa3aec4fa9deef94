/*
 * Extends DependencyGraph with one more accessor that returns AppPreferences.
 */
package app.di

/** The application's component: the graph that RaltefenApplication builds. */
interface ApplicationComponent : DependencyGraph {
    fun sharedPrefs(): app.lesson.text.AppPreferences
}
