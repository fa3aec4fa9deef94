/*
 * Routes view clicks to one of several screen actions, choosing the action by the integer type
 * given at construction and casting the stored target to the class that action needs. Each
 * instance is fixed to one target and one type, so handling several buttons takes several
 * instances. The actions cover the lesson completion screen, grammar list retry, closing the
 * feedback sheet, saving a daily reminder from two screens, the settings privacy page, account
 * details editing, the kana writing exit dialog and audio playback in two exercise views.
 * Instances share no state, and each click reads the target's fields as they are at the moment of
 * the tap.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.ViewUtils;
import ads.z1_2;

import com.raltefen.kaizenlanguages.R;
import com.raltefen.kaizenlanguages.ui.settings.SettingsActivity;
import com.raltefen.kaizenlanguages.ui.settings.accountdetails.AccountDetailsActivity;

import app.audio.AudioToTargetView;
import app.audio.SentenceBuilderView;
import app.content.ExerciseCard;
import app.dialog.DialogBuilder;
import app.dialog.DialogShowListener;
import app.lesson.completion.CompletionScreenListener;
import app.lesson.completion.LessonCompletionPresenter;
import app.lesson.text.AppPreferences;
import app.model.IntentData;
import ui.DailyReminderFragment;
import app.onboarding.OnboardingDailyReminderFragment;
import app.payment.ExerciseInputBinding;
import app.tracking.AnalyticsTracker;
import app.writing.skill.SkillExercise;
import analytics.AnalyticsEvent;
import feedback2.FeedbackFragment;
import grammarlist.GrammarListListener;
import grammarlist.GrammarListPresenter;
import kana.writing.DismissDialogListener;
import kana.writing.ExitDialogListener;
import kana.writing.KanaWritingMvcImpl;
import notifications.AlarmScheduler;

import logging.AppLogger;
import kotlin.Pair;
import mm.y_2;
import en.q_2;
import extensions.ViewExtensions;

import java.util.Date;
import java.util.Map;

public final class ClickDispatcher implements View.OnClickListener {
    // Selects which click action this listener performs on the target
    public final int type;
    /**
     * Must be an instance of the class that the chosen type casts to; a mismatch shows up only at
     * click time, as a ClassCastException.
     */
    public final Object target;

    /**
     * Arguments come target first, then type, the reverse of the field order.
     */
    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Any type without its own case, including negative values and values above 12, falls to
        // the default branch.
        switch (type) {
            case 0:
                // Another version's lesson-preview option (PreviewOption and its listener), which
                // stands nowhere in this version; nothing constructs this kind.
                break;
            case 1:
                // Another version's chat feedback (ChatScreen.showFeedback), which this version
                // lacks; nothing constructs this kind.
                break;
            case 2:
                LessonCompletionPresenter presenter = (LessonCompletionPresenter) target;
                IntentData lessonInfo = presenter.lessonInfo;
                String source;
                // A missing lessonInfo leaves source null, and that null still goes to the check
                // below.
                if (lessonInfo != null) {
                    source = lessonInfo.source;
                } else {
                    source = null;
                }

                // A source matched against "KanaWritingActivity" by z1_2.b gets the streak dialog,
                // and every other source, null included, gets the XP badge; either way a null
                // listener makes the tap do nothing.
                if (z1_2.b(source, "KanaWritingActivity")) {
                    CompletionScreenListener streakListener = presenter.listener;
                    if (streakListener != null) {
                        streakListener.showStreakDialog();
                    }
                } else {
                    CompletionScreenListener badgeListener = presenter.listener;
                    if (badgeListener != null) {
                        badgeListener.showXpBadge();
                    }
                }
                break;
            case 3:
                // Another version's exercise tester step (its runnable kind 4, which stands
                // nowhere in this version); nothing constructs this kind.
                break;
            case 4:
                GrammarListPresenter grammarPresenter = (GrammarListPresenter) target;
                GrammarListListener grammarListener = grammarPresenter.listener;
                if (grammarListener != null) {
                    // Only delegates, so with no listener attached the retry tap is ignored.
                    grammarListener.onRetry();
                }
                break;
            case 5:
                // The target is a FeedbackFragment held as its BottomSheetDialogFragment
                // supertype, and dismiss closes the sheet.
                com.google.android.material.bottomsheet.BottomSheetDialogFragment feedbackSheet = (FeedbackFragment) target;
                feedbackSheet.dismiss();
                break;
            case 6:
                OnboardingDailyReminderFragment reminderFragment = (OnboardingDailyReminderFragment) target;
                // All three analytics events are logged before the date is checked, so they are
                // recorded even when no time was picked and nothing gets saved.
                AnalyticsTracker.logEvent$default(reminderFragment.getAnalytics(), AnalyticsEvent.didSetDailyReminder, null, null, false, null, 22);
                Pair flowPair = new Pair<>("flow", "onboarding");
                Date selectedTime = reminderFragment.selectedDate;
                // scheduled_time carries the Date object itself, which may be null here.
                Pair[] pairs = new Pair[]{flowPair, new Pair<>("scheduled_time", selectedTime)};
                Map properties = y_2.K(pairs);
                AnalyticsTracker.logEvent$default(reminderFragment.getAnalytics(), AnalyticsEvent.dailyRemindersSetPressed, null, null, false, properties, 14);
                AnalyticsTracker.logEvent$default(reminderFragment.getAnalytics(), AnalyticsEvent.didSetDailyReminderDuringOnboarding, null, null, false, null, 22);
                selectedTime = reminderFragment.selectedDate;
                // With no selected date, saving and scheduling are skipped, but the flow still
                // moves on through proceedAfterReminder.
                if (selectedTime != null) {
                    long notificationTime = selectedTime.getTime();
                    AppPreferences preferencesManager = reminderFragment.sharedPrefs;
                    if (preferencesManager != null) {
                        SharedPreferences.Editor editor = preferencesManager.preferences.edit();
                        // The time is stored as milliseconds since the epoch under
                        // NOTIFICATION_TIME, and apply runs before scheduleAlarms, so the
                        // preferences already hold the new value in memory when the scheduler
                        // runs.
                        editor.putLong("NOTIFICATION_TIME", notificationTime);
                        editor.apply();
                        AlarmScheduler alarmManager = reminderFragment.repository;
                        if (alarmManager != null) {
                            alarmManager.scheduleAlarms();
                        } else {
                            // When the scheduler is missing, z1_2.o gets the field name and the
                            // break skips proceedAfterReminder, so the onboarding step does not
                            // advance.
                            z1_2.o("alarmManager");
                            break;
                        }
                    } else {
                        // A missing preferences manager also exits early: nothing is saved and the
                        // step does not advance.
                        z1_2.o("sharedPreferencesManager");
                        break;
                    }
                }

                // Reached either after a date was saved and scheduled or when no date was
                // selected.
                reminderFragment.proceedAfterReminder();
                break;
            case 7:
                // Another version's placement options (PlacementFragment.getSelectedColor and the
                // continueButton), which this version lacks; nothing constructs this kind.
                break;
            case 8:
                // Runs the same save and schedule steps as type 6, but before the analytics events
                // and with no early exit, so the sheet is dismissed even when a dependency is
                // missing.
                DailyReminderFragment reminderSheet = (DailyReminderFragment) target;
                Date reminderDate = reminderSheet.reminderDate;
                if (reminderDate != null) {
                    long reminderTime = reminderDate.getTime();
                    AppPreferences sheetPreferences = reminderSheet.sharedPreferencesManager;
                    if (sheetPreferences != null) {
                        SharedPreferences.Editor sheetEditor = sheetPreferences.preferences.edit();
                        sheetEditor.putLong("NOTIFICATION_TIME", reminderTime);
                        sheetEditor.apply();
                        AlarmScheduler sheetAlarmManager = reminderSheet.reminderScheduler;
                        if (sheetAlarmManager != null) {
                            sheetAlarmManager.scheduleAlarms();
                        } else {
                            z1_2.o("alarmManager");
                        }
                    } else {
                        z1_2.o("sharedPreferencesManager");
                    }
                }

                // The flow property is "onboarding" here as well, and scheduled_time is null when
                // no date was picked.
                Pair[] reminderPairs = new Pair[]{new Pair<>("flow", "onboarding"), new Pair<>("scheduled_time", reminderSheet.reminderDate)};

                Map reminderProperties = y_2.K(reminderPairs);
                AnalyticsTracker.logEvent$default(reminderSheet.getAnalytics(), AnalyticsEvent.dailyRemindersSetPressed, null, null, false, reminderProperties, 14);
                AnalyticsTracker.logEvent$default(reminderSheet.getAnalytics(), AnalyticsEvent.didSetDailyReminderFromUserProgressVC, null, null, false, null, 22);
                AnalyticsTracker.logEvent$default(reminderSheet.getAnalytics(), AnalyticsEvent.didSetDailyReminder, null, null, false, null, 22);
                reminderSheet.dismiss();
                break;
            case 9:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                // The tap is logged before the view intent is tried, so it is counted even if
                // opening fails.
                AnalyticsTracker.logEvent$default(settingsActivity.getAnalytics(), AnalyticsEvent.settingsPrivacyPressed, null, null, false, null, 30);
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://www.lessonapp.example/privacy"));
                    settingsActivity.startActivity(intent);
                } catch (Exception e) {
                    AppLogger.log(" Failed to open Url: " + e.getMessage() + " ");
                }
                break;
            case 10:
                AccountDetailsActivity accountActivity = (AccountDetailsActivity) target;
                ExerciseInputBinding inputBinding = accountActivity.binding;
                // Without a binding, the field is not enabled and ViewUtils.hideKeyboard is never
                // called.
                if (inputBinding == null) {
                    z1_2.o("binding");
                    break;
                }
                ((AppCompatEditText) inputBinding.inputField).setEnabled(true);
                ExerciseInputBinding rootBinding = accountActivity.binding;
                if (rootBinding != null) {
                    ConstraintLayout root = rootBinding.getRoot();
                    ViewUtils.hideKeyboard(root);
                    break;
                } else {
                    z1_2.o("binding");
                    break;
                }
            case 11:
                KanaWritingMvcImpl kanaWriting = (KanaWritingMvcImpl) target;
                SkillExercise skillExercise = kanaWriting.skillExercise;
                boolean isPractice;
                String skillExerciseId;
                if (skillExercise != null) {
                    skillExerciseId = skillExercise.getSkillExerciseId();
                } else {
                    skillExerciseId = null;
                }

                // isPractice comes from q_2.a0 on the id and "practice", and stays false when
                // there is no exercise or no id.
                if (skillExerciseId != null) {
                    isPractice = q_2.a0(skillExerciseId, "practice", false, 2);
                } else {
                    isPractice = false;
                }

                // When isPractice is true, the dialog shows kana_writing_are_you_sure with the
                // kana_writing_cancel label; when it is false, it shows
                // kana_writing_progress_saved with an empty second label.
                int messageRes;
                if (isPractice) {
                    messageRes = R.string.kana_writing_are_you_sure;
                } else {
                    messageRes = R.string.kana_writing_progress_saved;
                }

                String cancelText;
                if (isPractice) {
                    cancelText = kanaWriting.context.getString(R.string.kana_writing_cancel);
                } else {
                    cancelText = "";
                }

                Context dialogContext = kanaWriting.context;
                DismissDialogListener dismissListener = DismissDialogListener.INSTANCE;
                String leaveText = kanaWriting.context.getString(R.string.kana_writing_leave);
                // ExitDialogListener receives isPractice, so the leave action can tell the two
                // cases apart; the shared DismissDialogListener.INSTANCE is passed as the other
                // listener.
                DialogBuilder dialogBuilder = new DialogBuilder(dialogContext, Integer.valueOf(messageRes), null, null, leaveText, cancelText, new ExitDialogListener(kanaWriting, isPractice), dismissListener, null, null);
                androidx.appcompat.app.AlertDialog dialog = dialogBuilder.builder.create();
                // Touching outside does not close the dialog, so it ends through its buttons or
                // through cancel paths such as back, which this call leaves untouched.
                dialog.setCanceledOnTouchOutside(false);
                // The show listener is attached before show so that it runs for this showing, and
                // it gets both the builder and the created dialog.
                dialog.setOnShowListener(new DialogShowListener(dialogBuilder, dialog));
                dialog.show();
                break;
            case 12:
                AudioToTargetView audioView = (AudioToTargetView) target;
                audioView.playAudio(false);
                break;
            // Catches every type without its own case, so a stray type whose target is not a
            // SentenceBuilderView fails here with a ClassCastException.
            default:
                SentenceBuilderView sentenceView = (SentenceBuilderView) target;
                ExerciseCard.Question.SentenceBuilder currentExercise = sentenceView.currentExercise;
                String audio;
                if (currentExercise != null) {
                    audio = currentExercise.audio;
                } else {
                    audio = null;
                }

                // With no current exercise, the audio is null and is still passed on, with TRUE as
                // the second argument.
                sentenceView.playAudio(audio, Boolean.TRUE);
        }
    }
}
