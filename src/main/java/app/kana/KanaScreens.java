/*
 * Static Java entry points that forward each call, with the same composer and change flags, to the
 * matching composable in KanaScreensKt. Nothing here adds state or logic, so changing a
 * composable's parameters there means changing the matching forwarder here.
 */
package app.kana;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import app.writing.skill.SkillExercise;

/**
 * The kana screens' composables (KanaScreens.kt) in the form the compiled lambdas call them: with
 * the composer and the change flags that the Compose compiler adds to each composable.
 */
public final class KanaScreens {
    /**
     * Private, so the class serves only as a holder for static forwarders.
     */
    private KanaScreens() {
    }

    public static void ExerciseItemCard(SkillExercise item, Activity context, KanaSelectionListener listener,
            Composer composer, int changed) {
        // The composer and changed flags are handed on untouched so Compose's own recomposition
        // bookkeeping stays intact.
        KanaScreensKt.ExerciseItemCard(item, context, listener, composer, changed);
    }

    public static void KanaTypeChooser(String kanaType, int totalStoryStepsCount, Composer composer, int changed) {
        KanaScreensKt.KanaTypeChooser(kanaType, totalStoryStepsCount, composer, changed);
    }

    /** The list of one kana type's exercises under its header (KanaExercisesScreen). */
    public static void KanaTypeList(String kanaType, KanaSelectionListener listener,
            MutableState<List<SkillExercise>> exercises, Composer composer, int changed) {
        KanaScreensKt.KanaExercisesScreen(kanaType, listener, exercises, composer, changed);
    }
}
