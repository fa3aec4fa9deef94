/*
 * Task and Rx callbacks that carry two captured values, in f$0 and f$1. apply either runs one SQL
 * statement with bind arguments on a database (kind 0) or, for any other kind, builds lesson
 * preview data from a repository and a subtitle. onComplete turns a successful sign-in task into a
 * SharedUserDTO emitted on a Single.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import app.common.Checks;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.landing.signin.LandingViewModel;
import app.lesson.LessonDto;
import app.lessons3.LessonRepositoryImpl;
import io.reactivex.SingleEmitter;
import app.utils.AppUtils;
import app.lesson.text.AppPreferences;

import com.raltefen.kaizenlanguages.domain.models.SharedUserDTO;

public final class TaskListener implements androidx.arch.core.util.Function, io.reactivex.functions.Function, OnCompleteListener {
    public final Object f$0;
    public final Object f$1;
    public final int kind;

    public TaskListener(Object object, Object object2, int kind) {
        this.kind = kind;
        this.f$0 = object;
        this.f$1 = object2;
    }

    @Override
    public Object apply(Object object) {
        switch (kind) {
            case 0: {
                String sql = (String) f$0;
                Object[] bindArgs = (Object[]) f$1;
                ((SupportSQLiteDatabase) object).execSQL(sql, bindArgs);
                return null;
            }
            default: {
                // f$1 holds the repository and f$0 holds the subtitle, the same order the
                // two-argument constructor uses.
                LessonRepositoryImpl lessonRepositoryImpl = (LessonRepositoryImpl) f$1;
                String subTitle = (String) f$0;
                LessonDto lesson = (LessonDto) object;
                Checks.checkParameter(lessonRepositoryImpl, "this$0");
                Checks.checkParameter(subTitle, "$subTitle");
                Checks.checkParameter(lesson, "lesson");
                return lessonRepositoryImpl.buildPreviewUiData(lesson, subTitle);
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        LandingViewModel viewModel = (LandingViewModel) f$0;
        SingleEmitter emitter = (SingleEmitter) f$1;
        Checks.checkParameter(viewModel, "this$0");
        Checks.checkParameter(emitter, "$emitter");
        Checks.checkParameter(task, "task");
        // A failed task is reported by the failure listener added beside this one.
        if (task.isSuccessful()) {
            FirebaseUser user = viewModel.auth.getCurrentUser();
            String displayName = AppUtils.Companion.displayName(user);
            if (user != null) {
                String uid = user.getUid();
                String email = user.getEmail();
                Checks.checkExpression(uid, "uid");
                SharedUserDTO sharedUserDTO = new SharedUserDTO(uid, displayName, email);
                AppPreferences sharedPrefs = viewModel.sharedPrefs;
                String userUid = user.getUid();
                Checks.checkExpression(userUid, "user.uid");
                // The uid is written to preferences and the analytics user is aliased before
                // onSuccess, so the subscriber runs with both already done.
                sharedPrefs.putString("FIREBASE_USER_UID", userUid);
                viewModel.analytics.aliasUser(user);
                emitter.onSuccess(sharedUserDTO);
            } else {
                // A successful task with no current user fails the Single instead of emitting a
                // DTO.
                emitter.onError(new IllegalStateException("No current user after sign-in"));
            }
        }
    }

    /**
     * Sets kind 1 and stores the subtitle in f$0 and the repository in f$1, which is the layout
     * the default branch of apply reads.
     */
    public TaskListener(LessonRepositoryImpl lessonRepositoryImpl, String subTitle) {
        this.kind = 1;
        this.f$1 = lessonRepositoryImpl;
        this.f$0 = subTitle;
    }
}
