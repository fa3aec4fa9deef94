/*
 * Provider whose get() builds a new object each time, chosen by caseIndex. Index 0 pairs a
 * FirebaseAuth and Resources into an OffsetSource, and every other index pairs a Context and
 * AppPreferences into a SpeechService.
 */
package app.auth6;

import android.content.Context;
import android.content.res.Resources;

import com.google.firebase.auth.FirebaseAuth;

import app.lesson.text.AppPreferences;
import speech.SpeechService;

public final class SwitchingFactory implements km.a_2 {
  public final int caseIndex;
  public final km.a_2 firstDependency;
  public final km.a_2 secondDependency;

  public SwitchingFactory(km.a_2 firstDependency, km.a_2 secondDependency, int caseIndex) {
    this.caseIndex = caseIndex;
    this.firstDependency = firstDependency;
    this.secondDependency = secondDependency;
  }

  @Override // km.a_2
  public Object get() {
    switch (this.caseIndex) {
      case 0:
        return new OffsetSource((FirebaseAuth) this.firstDependency.get(), (Resources) this.secondDependency.get());

        // Any index other than 0 lands here, so a mistyped index silently builds a SpeechService
        // instead of failing.
        default:
            return new SpeechService((Context) this.firstDependency.get(), (AppPreferences) this.secondDependency.get());

    }
  }
}
