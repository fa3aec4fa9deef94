package app.di2;

import app.lessons3.LessonRepository;
import app.lessons4.LessonMapperImpl;
import app.network.ApiModule;

import km.a_2;

import java.util.Objects;

/**
 * caseIndex 0 builds a configured Gson; any other index builds LessonMapperImpl from a
 * LessonRepository provider held in module.
 */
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
                Objects.requireNonNull((ApiModule) this.module);
                vd.k gsonBuilder = new vd.k();
                // This one builder flag is set before a() builds the instance.
                gsonBuilder.j = true;
                return gsonBuilder.a();
            default:
                LessonRepository lessonRepository = (LessonRepository) ((a_2) this.module).get();
                return new LessonMapperImpl(lessonRepository);
        }
    }
}
