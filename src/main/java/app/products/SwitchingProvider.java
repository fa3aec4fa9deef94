/*
 * Single-source provider whose get() builds a fresh object by caseIndex. Index 0 gives a
 * ProductSaverImpl, 1 a LanguageOptionsProviderImpl, and any other value a TesterViewModel. Each
 * branch casts the source's result to the type it needs, so a mismatched source throws
 * ClassCastException.
 */
package app.products;

import app.exercise.ExercisesRepository;
import app.languages2.LanguageOptionsProviderImpl;
import app.lesson.text.AppPreferences;
import app.network.ProductRepository;
import exercises.tester.TesterViewModel;

public final class SwitchingProvider implements km.a_2 {
  public final km.a_2 source;
  public final int caseIndex;

  public SwitchingProvider(km.a_2 source, int caseIndex) {
    this.source = source;
    this.caseIndex = caseIndex;
  }

  @Override
  public Object get() {
    switch (this.caseIndex) {
      case 0:
        return new ProductSaverImpl((ProductRepository) this.source.get());

        case 1:
            return new LanguageOptionsProviderImpl((AppPreferences) this.source.get());

        default:
            return new TesterViewModel((ExercisesRepository) this.source.get());

    }
  }
}
