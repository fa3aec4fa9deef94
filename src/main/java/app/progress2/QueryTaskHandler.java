/*
 * One handler type serves several callbacks, with kind choosing both the cast of target and what
 * happens to the incoming value. As an observer, kind 1 stores the user on an exercises session
 * activity, forwards it to that activity's controller and may start loading an ad. Kind 2 stores
 * the user on the main activity, and any other kind stores user progress on the daily reminder
 * onboarding fragment. As a mapping function, every kind publishes the preview data on the home
 * view model and returns its lessons query for the preview's tutor language.
 */
package app.progress2;

import androidx.lifecycle.Observer;

import ads.RaltefenAdsManager;

import app.callbacks2.CallbackDispatcher;
import app.di.screens.HomeViewModel;
import app.languages.HeaderUiData;
import app.lesson.text.LessonTextHelper;
import app.onboarding.OnboardingDailyReminderFragment;
import app.user.SharedUser;

import ads.z1_2;

import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.ui.exercises.session.controller.ExercisesSessionActivity;
import com.raltefen.kaizenlanguages.ui.main.controller.MainActivity;

import language.LanguageVariant;

import ll.u_2;
import ll.w_2;

import ol.f_2;

import onboarding3.PreviewUIData;

import progress.UserProgress;

import app.exercise.session.ListPresenter;

public final class QueryTaskHandler implements f_2, Observer, w_2 {
   public final int kind;
   /**
    * Its runtime type must match kind, because each branch casts it without a check; for example,
    * kind 2 needs a MainActivity.
    */
   public final Object target;

   public QueryTaskHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void a(u_2 emitter) {
   }

   @Override
   public Object b(Object value) {
      // Kind 3 loads tutor lessons; this version makes no other kind of this callback.
      switch(this.kind) {
      case 3:
      default:
         HomeViewModel homeViewModel = (HomeViewModel)this.target;
         PreviewUIData uiData = (PreviewUIData)value;
         z1_2.g(homeViewModel, "this$0");
         z1_2.g(uiData, "uiData");
         // postValue delivers the preview to observers on the main thread, so this call also works
         // from a background thread of the chain.
         homeViewModel.feedbackSource.postValue(uiData);
         app.languages.Language tutors = uiData.getTutors();
         // The returned lessons query replaces the preview data further down the chain, keyed by
         // the tutor's key and language name.
         return homeViewModel.getDbLessonsUseCase.getLessonsByTutorId(tutors.getKey(), tutors.getLanguageName());
      }
   }

   @Override
   public void onChanged(Object value) {
      switch(this.kind) {
      case 1:
         ExercisesSessionActivity sessionActivity = (ExercisesSessionActivity)this.target;
         SharedUser user = (SharedUser)value;
         int sessionFlags = ExercisesSessionActivity.DEFAULT_FLAGS;
         z1_2.g(sessionActivity, "this$0");
         sessionActivity.subscriptionInfo = user;
         ListPresenter controller = sessionActivity.sessionController;
         // The controller may not exist yet when the user arrives; the user is still stored above
         // for later reads.
         if(controller != null) {
            z1_2.f(user, "user");
            controller.onUserLoaded(user);
         }

         LessonTextHelper.TextHelpers helpers = LessonTextHelper.helpers;
         // Ads load only for a free user on the in-app ads plan. They also load only when none is
         // loaded yet, so repeated user updates do not start another load.
         if(helpers.isFreeUser(sessionActivity.subscriptionInfo) && helpers.isInAppAdsPlan(sessionActivity.getRemoteConfigManager())) {
            RaltefenAdsManager adManager = sessionActivity.adManager;
            String subStatus = null;
            if(adManager == null) {
               z1_2.o("adManager");
               throw null;
            }

            if(!adManager.isLoaded) {
               // The status is read from the stored user and stays null if that user is null.
               SharedUser currentUser = sessionActivity.subscriptionInfo;
               if(currentUser != null) {
                  subStatus = currentUser.getAllLanguagesSubStatus();
               }

               adManager.loadAd("exercises", subStatus);
            }
         }
         break;
      case 2:
         MainActivity mainActivity = (MainActivity)this.target;
         int mainFlags = MainActivity.DEFAULT_ZERO;
         z1_2.g(mainActivity, "this$0");
         mainActivity.sharedUser = (SharedUser)value;
         break;
      default:
         OnboardingDailyReminderFragment fragment = (OnboardingDailyReminderFragment)this.target;
         UserProgress userProgress = (UserProgress)value;
         z1_2.g(fragment, "this$0");
         fragment.userSettings = userProgress;
      }

   }
}
