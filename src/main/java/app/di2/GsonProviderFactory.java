/*
 * Builds either a lenient Gson (caseIndex 0, with module holding an ApiModule) or a
 * LessonMapperImpl over a LessonRepository taken from module as a provider (any other caseIndex).
 * The caller-supplied caseIndex must agree with what module holds, because each branch casts it.
 */
package app.di2;

import app.lessons3.LessonRepository;
import app.lessons4.LessonMapperImpl;
import app.network.ApiModule;

import km.a_2;

import java.util.Objects;

public final class GsonProviderFactory implements a_2 {
    public final int caseIndex;
    public final Object module;

    public GsonProviderFactory(Object module, int caseIndex) {
        this.caseIndex = caseIndex;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (this.caseIndex) {
            case 0:
                // The cast throws ClassCastException if module is not an ApiModule, and
                // requireNonNull throws if it is null.
                Objects.requireNonNull((ApiModule) this.module);
                com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
                // This one builder flag (lenient parsing) is set before the instance is built.
                gsonBuilder.setLenient();
                // Each call returns a new Gson instance.
                return gsonBuilder.create();
            default:
                // For any caseIndex other than 0, module must be an a_2 yielding a
                // LessonRepository.
                LessonRepository lessonRepository = (LessonRepository) ((a_2) this.module).get();
                return new LessonMapperImpl(lessonRepository);
        }
    }
}
