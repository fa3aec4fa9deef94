package app.progress2;

import androidx.lifecycle.Observer;

import ads.AdManager;

import app.background.BillingResponseCode;
import app.background.CallbackTask;
import app.background.PurchaseHistoryQuery;
import app.callbacks2.CallbackDispatcher;
import app.di.screens.HomeViewModel;
import app.languages.HeaderUiData;
import app.languages.TutorData;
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

import progressview.ProgressViewModel;

import session.SessionController;

import ul.n_2;

/**
 * One class serves several callbacks; kind picks which target type and branch run, so each
 * constructor call must pair a target with the kind its branch casts it to.
 */
public final class QueryTaskHandler implements f_2, Observer, w_2 {
   public final int kind;
   public final Object target;

   public QueryTaskHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void a(u_2 emitter) {
      // The target here must be a billing client; this entry point ignores kind, so any instance
      // used as an emitter source has to hold one.
      com.android.billingclient.api.a_2 client = (com.android.billingclient.api.a_2)this.target;
      z1_2.g(client, "$this_queryPurchaseHistory");
      z1_2.g(emitter, "emitter");
      CallbackDispatcher dispatcher = new CallbackDispatcher(emitter, 11);
      com.android.billingclient.api.b_2 clientImpl = (com.android.billingclient.api.b_2)client;
      // A client that is not ready reports CLIENT_NOT_READY at once instead of queuing the "subs"
      // history query.
      if(!clientImpl.a()) {
         dispatcher.onResultsLoaded(BillingResponseCode.CLIENT_NOT_READY, null);
      } else if(clientImpl.f(new PurchaseHistoryQuery(clientImpl, "subs", dispatcher), 30000L, new CallbackTask(dispatcher, 0), clientImpl.c()) == null) {
         // the query could not be scheduled, report the client's current result
         dispatcher.onResultsLoaded(clientImpl.e(), null);
      }

   }

   @Override
   public Object b(Object value) {
      // Kind 0 builds the progress header, kind 3 loads tutor lessons, and every other kind maps
      // progress through the progress view model.
      switch(this.kind) {
      case 0:
         UserProgressSourceImpl source = (UserProgressSourceImpl)this.target;
         UserProgress progress = (UserProgress)value;
         z1_2.g(source, "this$0");
         z1_2.g(progress, "progress");
         LanguageVariant variant = LessonTextHelper.helpers.getTargetLanguageVariant(source.sharedPrefs);
         int mapping;
         // A missing variant maps to -1 so it lands in the default branch rather than indexing the
         // switch map.
         if(variant == null) {
            mapping = -1;
         } else {
            mapping = UserProgressSourceImpl.WhenMappings.$SwitchMap$language$LanguageVariant[variant.ordinal()];
         }

         HeaderUiData header;
         // Every header shows the same current streak; only the title, flag and the score for that
         // language variant differ.
         switch(mapping) {
         case 1:
            header = new HeaderUiData(R.string.select_language_spanish, R.drawable.mexican_flag, String.valueOf(progress.getSpanishMexicanTotalScore()), String.valueOf(progress.getCurrentStreak()));
            break;
         case 2:
            header = new HeaderUiData(R.string.select_language_spanish, 2131167166, String.valueOf(progress.getSpanishCastilianTotalScore()), String.valueOf(progress.getCurrentStreak()));
            break;
         case 3:
            header = new HeaderUiData(R.string.select_language_english, R.drawable.british_flag, String.valueOf(progress.getEnglishBritishTotalScore()), String.valueOf(progress.getCurrentStreak()));
            break;
         case 4:
            header = new HeaderUiData(R.string.select_language_english, R.drawable.american_flag, String.valueOf(progress.getEnglishAmericanTotalScore()), String.valueOf(progress.getCurrentStreak()));
            break;
         default:
            // no variant or any other variant falls back to Japanese
            header = new HeaderUiData(R.string.select_language_japanese, 2131166717, String.valueOf(progress.getJapaneseTotalScore()), String.valueOf(progress.getCurrentStreak()));
         }

         int bufferSize = ll.g.D;
         return new n_2(header);
      case 3:
         HomeViewModel homeViewModel = (HomeViewModel)this.target;
         PreviewUIData uiData = (PreviewUIData)value;
         z1_2.g(homeViewModel, "this$0");
         z1_2.g(uiData, "uiData");
         // The preview data is handed to the feedback source before the lessons are looked up, so
         // it sees every preview even if the lookup fails.
         homeViewModel.feedbackSource.j(uiData);
         TutorData tutors = uiData.tutors;
         return homeViewModel.getDbLessonsUseCase.getLessonsByTutorId(tutors.key, tutors.languageName);
      default:
         ProgressViewModel progressViewModel = (ProgressViewModel)this.target;
         UserProgress currentProgress = (UserProgress)value;
         z1_2.g(progressViewModel, "this$0");
         z1_2.g(currentProgress, "it");
         return progressViewModel.progressMapper.map(currentProgress);
      }
   }

   @Override
   public void onChanged(Object value) {
      // Kind 1 serves the exercises session, kind 2 the main screen, and any other kind the
      // onboarding reminder fragment.
      switch(this.kind) {
      case 1:
         ExercisesSessionActivity sessionActivity = (ExercisesSessionActivity)this.target;
         SharedUser user = (SharedUser)value;
         int sessionFlags = ExercisesSessionActivity.DEFAULT_FLAGS;
         z1_2.g(sessionActivity, "this$0");
         // The user is stored first so the ad checks below read the value just delivered.
         sessionActivity.subscriptionInfo = user;
         SessionController controller = sessionActivity.sessionController;
         // A session controller may not exist yet; the user is still kept on the activity for
         // later use.
         if(controller != null) {
            z1_2.f(user, "user");
            controller.onUserLoaded(user);
         }

         LessonTextHelper.TextHelpers helpers = LessonTextHelper.helpers;
         // Ads load only for free users on the in-app ads plan.
         if(helpers.isFreeUser(sessionActivity.subscriptionInfo) && helpers.isInAppAdsPlan(sessionActivity.getRemoteConfigManager())) {
            AdManager adManager = sessionActivity.adManager;
            String subStatus = null;
            // An unset ad manager at this point fails hard instead of skipping the ad.
            if(adManager == null) {
               z1_2.o("adManager");
               throw null;
            }

            // Skipping the load when an ad is already loaded avoids asking for a second one on
            // each user update.
            if(!adManager.isLoaded) {
               SharedUser currentUser = sessionActivity.subscriptionInfo;
               // Without a current user the ad loads with a null subscription status.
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
         int fragmentFlags = OnboardingDailyReminderFragment.STATIC_INIT;
         z1_2.g(fragment, "this$0");
         fragment.userSettings = userProgress;
      }

   }
}
