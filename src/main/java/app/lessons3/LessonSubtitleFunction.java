/*
 * Function that turns a LessonDto into preview UI data by passing it and the stored subtitle to
 * the repository's buildPreviewUiData.
 */
package app.lessons3;

import ads.Intrinsics;

import app.lesson.LessonDto;

import functions.Function;

public final class LessonSubtitleFunction implements Function {
    public final int kind;
    public final LessonRepositoryImpl LessonRepositoryImpl;
    public final String subTitle;

    public LessonSubtitleFunction(LessonRepositoryImpl LessonRepositoryImpl, String str, int i) {
        this.kind = i;
        this.LessonRepositoryImpl = LessonRepositoryImpl;
        this.subTitle = str;
    }

    @Override
    public final Object apply(Object obj) {
        // Both branches run the same steps, so kind has no effect on the result; any value other
        // than 0 takes the default branch.
        switch (kind) {
            case 0: {
                LessonRepositoryImpl lessonRepositoryImpl = this.LessonRepositoryImpl;
                String str = this.subTitle;
                // The input must be a LessonDto: anything else throws ClassCastException, and null
                // fails the not-null check that follows.
                LessonDto latestLesson = (LessonDto) obj;
                Intrinsics.checkNotNullParameter(lessonRepositoryImpl, "");
                Intrinsics.checkNotNullParameter(str, "$subTitle");
                Intrinsics.checkNotNullParameter(latestLesson, "lesson");
                return lessonRepositoryImpl.buildPreviewUiData(latestLesson, str);
            }
            default: {
                LessonRepositoryImpl lessonRepositoryImpl = this.LessonRepositoryImpl;
                String str = this.subTitle;
                LessonDto latestLesson = (LessonDto) obj;
                Intrinsics.checkNotNullParameter(lessonRepositoryImpl, "");
                Intrinsics.checkNotNullParameter(str, "$subTitle");
                Intrinsics.checkNotNullParameter(latestLesson, "lesson");
                return lessonRepositoryImpl.buildPreviewUiData(latestLesson, str);
            }
        }
    }
}
