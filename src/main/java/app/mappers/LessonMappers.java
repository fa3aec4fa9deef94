/*
 * A static helper that passes three value-and-name pairs to z1_2.g in order, then returns the
 * repository's buildPreviewUiData for lesson and previewSubtitle; subTitle and checked reach only
 * the z1_2.g calls.
 */
package app.mappers;

import ads.z1_2;
import app.lesson.LessonDto;
import app.lessons3.LessonRepositoryImpl;

/** R8 outline of the lesson-preview mapping: the null checks, then the repository's preview of the lesson. */
public final class LessonMappers {
    private LessonMappers() {
    }

    public static Object mapLesson(LessonRepositoryImpl repository, String repositoryName, String subTitle, String subTitleName,
                                   LessonDto checked, String checkedName, LessonDto lesson, String previewSubtitle) {
        z1_2.g(repository, repositoryName);
        z1_2.g(subTitle, subTitleName);
        z1_2.g(checked, checkedName);
        return repository.buildPreviewUiData(lesson, previewSubtitle);
    }
}
