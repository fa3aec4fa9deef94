/*
 * Runs after the forced ID-token refresh started by EmailSignUpListener. When the token task
 * succeeds, it builds a SharedUserDTO from the user's UID, full name and email. It then runs the
 * view model's insert, progress sync and lesson load as one Completable chain, with completion
 * delivered on the view model's IO scheduler, and registers the subscription with the view model's
 * CompositeDisposable. A failed token task does nothing.
 */
package app.signup;

import ads.NullChecks;

import com.google.firebase.auth.FirebaseUser;

import com.raltefen.kaizenlanguages.domain.models.SharedUserDTO;

import io.reactivex.rxkotlin.SubscribersKt;

import java.util.Objects;

import logging.AppLogger;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.internal.operators.completable.CompletableObserveOn;

public final class SharedUserSaveTask implements OnCompleteListener {
    public final SignUpViewModel owner;
    public final FirebaseUser user;
    public final String email;
    public final String fullName;

    public SharedUserSaveTask(FirebaseUser user, String fullName, String email, SignUpViewModel owner) {
        this.user = user;
        this.fullName = fullName;
        this.email = email;
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task task) {
        FirebaseUser user = this.user;
        String fullName = this.fullName;
        String email = this.email;
        SignUpViewModel viewModel = this.owner;
        NullChecks.checkParameter(fullName, "$fullName");
        NullChecks.checkParameter(email, "$email");
        NullChecks.checkParameter(viewModel, "this$0");
        NullChecks.checkParameter(task, "tokenTask");
        // The three view model methods below are called right away to build the chain. andThen
        // only delays subscribing to each returned Completable until the previous one completes,
        // and an error skips the remaining steps.
        if (task.isSuccessful()) {
            String userUid = user.getUid();
            NullChecks.checkExpression(userUid, "user.uid");
            SharedUserDTO dto = new SharedUserDTO(userUid, fullName, email);
            AppLogger.log(" SharedUser " + dto);
            // Insert the user, then sync the progress, then load the lessons
            Completable subLocalProxyAdd = viewModel.insertUser(dto, viewModel.statusCase, viewModel.insertUserUseCase)
                    .andThen(viewModel.syncUserProgress(viewModel.userProgressRepository, viewModel.auth))
                    .andThen(viewModel.loadLessons(viewModel.lessonRepository));
            Scheduler subIOThread = viewModel.ioScheduler;
            Objects.requireNonNull(subIOThread, "scheduler is null");
            // Errors go to UserStatusErrorHandler and completion goes to UserStatusSuccessHandler,
            // and both are signalled on subIOThread because of the observe-on wrapper.
            Disposable subLocalProxy = SubscribersKt.subscribeBy(new CompletableObserveOn(subLocalProxyAdd, subIOThread), new UserStatusErrorHandler(viewModel), new UserStatusSuccessHandler(viewModel));
            CompositeDisposable compositeDisposable = viewModel.disposable;
            NullChecks.checkNotNull(compositeDisposable, "compositeDisposable");
            // Because the subscription is in the composite, disposing the composite cancels the
            // chain.
            compositeDisposable.add(subLocalProxy);
        }
    }
}
