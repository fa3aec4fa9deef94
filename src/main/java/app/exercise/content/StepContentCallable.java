/*
 * Loads one exercise step as a Callable that returns a KanaCharacter. The two kana practice ids go
 * to the repository's loadNoGuideExercise, and every other id goes to loadExercise, each with the
 * same id and step number.
 */
package app.exercise.content;

import ads.Intrinsics;
import app.kana2.KanaCharacter;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public final class StepContentCallable implements Callable<KanaCharacter> {
    public final String exercisesId;

    public final SessionResultsViewModel repository;

    public final String stepNumber;

    public StepContentCallable(String exercisesId, SessionResultsViewModel repository, String stepNumber) {
        this.exercisesId = exercisesId;
        this.repository = repository;
        this.stepNumber = stepNumber;
    }

    /**
     * An IOException, JSONException or XmlPullParserException from loading passes straight out to
     * whatever runs the callable.
     */
    @Override
    public final KanaCharacter call() throws IOException, JSONException, XmlPullParserException {
        // The three checks throw if any captured value is null, before either repository call
        // runs.
        Intrinsics.checkNotNullParameter(this.exercisesId, "$exercisesId");
        Intrinsics.checkNotNullParameter(this.repository, "this$0");
        Intrinsics.checkNotNullParameter(this.stepNumber, "$stepNumber");
        // Kana practice exercises are loaded separately from the other steps
        return (Intrinsics.areEqual(this.exercisesId, "katakana_practice") ? true : Intrinsics.areEqual(this.exercisesId, "hiragana_practice"))
                ? this.repository.getRepository().loadNoGuideExercise(this.exercisesId, this.stepNumber)
                : this.repository.getRepository().loadExercise(this.exercisesId, this.stepNumber);
    }
}
