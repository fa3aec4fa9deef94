package app.skills

import app.writing.skill.SkillExercise
import i7.l_2
import i7.p_2
import app.skills.c_2
import ol.f_2
import q7.a_2

// Shared holder for two callbacks; the three captured values mean different things in each.
class SkillExerciseReplacement(
    val owner: Any?,
    val currentConfig: Any?,
    val previousConfig: Any?
) : a_2.a_3<Any?>, f_2<Any?, Any?> {
    // Stores the exercises. When the config changed, each one keeps the completion state of the stored one at its position.
    override fun b(input: Any?): Any? {
        val repository = owner as landara.UserSessionSyncer
        val current = currentConfig as String?
        val previous = previousConfig as String?
        val dbList = input as List<*>
        val exercises: List<SkillExercise> = repository.garreNixRepo.readExercisesFromAssets()
        val result: Any?
        if (dbList.isEmpty()) {
            // Nothing stored yet, so the fresh exercises go in with their own completion state.
            result = repository.garreNixRepo.insertGarreNix(exercises)
        } else if (current != previous && !dbList.isEmpty()) {
            val merged = ArrayList<SkillExercise>()
            var index = 0
            for (exercise in exercises) {
                val next = index + 1
                val stored = dbList.getOrNull(index) as SkillExercise?
                // Pairs by position: fresh exercises beyond the stored rows keep their own
                // completion state.
                merged.add(if (stored != null) exercise.copy(isCompleted = stored.isCompleted) else exercise)
                index = next
            }
            // Records the config this merge replaced; a null previous config is not written.
            if (previous != null) {
                repository.sharedPrefs.putString("PREVIOUS_SKILL_EXERCISES_CONFIG", previous)
            }
            result = repository.garreNixRepo.insertGarreNix(merged)
        } else {
            // Same config and rows already stored, so nothing is written.
            result = tl.d_2.a
        }
        return result
    }

    override fun d(): Any? {
        val scheduler = owner as c_2
        val request = currentConfig as p_2
        val entry = previousConfig as l_2
        // Here the three captured values are a scheduler, a request and an entry, not a repository
        // and two configs.
        scheduler.d.K(request, entry)
        scheduler.a.b(request, 1)
        return null
    }
}
