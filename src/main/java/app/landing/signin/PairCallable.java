/*
 * Saves a pair of lists: the first element goes to the lessons use case and the second to the
 * tutors use case. It blocks on each save in turn and returns Unit.
 */
package app.landing.signin;

import app.lessons4.LessonMapper;

import app.provider.UserListWriter;

import kotlin.Pair;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public final class PairCallable implements Callable {
  public final Pair pair;
  public final LandingViewModel owner;

  @Override // java.util.concurrent.Callable
  public final Object call() {
    Pair pair = this.pair;
    LandingViewModel owner = this.owner;
    Object first = pair.getFirst();
    // Both lists must be non-empty, otherwise nothing is saved: for example, 3 lessons and 0
    // tutors saves neither.
    if (!((Collection) first).isEmpty()) {
      Object second = pair.getSecond();
      if (!((Collection) second).isEmpty()) {
        LessonMapper lessonMapper = owner.saveLessonsUseCase;
        // blockingAwait rethrows a failed save, so if the lessons fail, the tutors save is never
        // attempted.
        lessonMapper.mapLessons((List) pair.getFirst()).blockingAwait();
        UserListWriter userListWriter = owner.saveTutorsUseCase;
        userListWriter.saveUsers((List) pair.getSecond()).blockingAwait();
      }
    }
    return kotlin.Unit.INSTANCE;
  }

  public PairCallable(Pair pair, LandingViewModel owner) {
    this.pair = pair;
    this.owner = owner;
  }
}
