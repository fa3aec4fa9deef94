/*
 * Adapts the owner's lessonsMapper to a Function, with the kind fixed at construction deciding
 * which mapping apply performs.
 */
package app.lessons3;

import ads.NullChecks;
import app.lesson.Lesson;
import functions.Function;
import java.util.List;

public final class LessonMappingFunction implements Function {
    /**
     * Fixed per instance. 0 selects map on one Lesson and every other value selects mapToDto on a
     * List, so kind 1 and kind 7 behave the same.
     */
    public final int kind;
    public final LessonRepositoryImpl owner;

    public LessonMappingFunction(LessonRepositoryImpl owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Kind 0 maps a single lesson, any other kind maps a list of lessons to DTOs
    @Override
    public final Object apply(Object it) {
        switch(kind) {
            case 0: {
                LessonRepositoryImpl repository = this.owner;
                Lesson lesson = (Lesson) it;
                NullChecks.checkParameter(repository, "this$0");
                NullChecks.checkParameter(lesson, "it");
                return repository.lessonsMapper.map(lesson);
            }
            default: {
                LessonRepositoryImpl repository = this.owner;
                // The input is cast without a type check, so passing the wrong type for this kind
                // throws ClassCastException.
                List list = (List) it;
                NullChecks.checkParameter(repository, "this$0");
                NullChecks.checkParameter(list, "it");
                return repository.lessonsMapper.mapToDto(list);
            }
        }
    }
}
