package tutor.service

import android.content.Context
import app.lesson.text.AppPreferences
import tutor.TutorRepository

/** The tutors' service over the tutor repository, as the graph's factory builds it; nothing of the app calls it yet. */
class TutorService(val context: Context, val repository: TutorRepository, val preferences: AppPreferences)
