/*
 * Provider that asks its LessonDao provider for a DAO on each get() and wraps it in a new
 * LessonRepositoryImpl. The static create and newInstance give the same two steps without calling
 * the constructor directly.
 */
package app.lesson;

public final class LessonDaoFactory implements km.a_2 {
  private final km.a_2<LessonDao> lessonDaoProvider;

  public LessonDaoFactory(km.a_2<LessonDao> lessonDaoProvider) {
    this.lessonDaoProvider = lessonDaoProvider;
  }

  @Override
  public LessonRepositoryImpl get() {
    return newInstance(lessonDaoProvider.get());
  }

  public static LessonDaoFactory create(km.a_2<LessonDao> lessonDaoProvider) {
    return new LessonDaoFactory(lessonDaoProvider);
  }

  public static LessonRepositoryImpl newInstance(LessonDao lessonDao) {
    return new LessonRepositoryImpl(lessonDao);
  }
}
