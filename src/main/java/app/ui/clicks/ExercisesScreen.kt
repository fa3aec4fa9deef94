/*
 * Marker type with no members; ExercisesScreenHolder is the implementation shown here.
 */
package app.ui.clicks

interface ExercisesScreen
