/*
 * Serves as one click listener for three kinds of views, chosen by type. Type 0 forwards a tutor
 * lesson to its TutorItemViewHolder. Type 1 logs an onboarding marketing-answer event and
 * highlights the article button on an OnboardingAboutUsFragment. Any other value passes a support
 * language to the SupportLanguageViewHolder's listener. first holds the owner and second its item,
 * both cast per case, so they must fit the type given.
 */
package app.lessons;

import android.view.View;

import ads.NullChecks;

import analytics.AnalyticsEvent;

import app.lesson.TutorItem;

import app.model.SupportLanguageUiData;

import app.onboarding.OnboardingAboutUsFragment;

import app.payment.OnboardingAboutUsBinding;

import app.support.SupportLanguageViewHolder;

import app.tracking.AnalyticsTracker;

import com.google.android.material.button.MaterialButton;

import onboarding3.Screen;

public final class ClickHandler implements View.OnClickListener {
  public final int type;
  public final Object first;
  public final Object second;

  /**
   * Argument order differs from field order: owner first, item second, selector last; a pair that
   * does not match the type fails with a ClassCastException only when clicked.
   */
  public ClickHandler(Object first, Object second, int type) {
    this.type = type;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        TutorItemViewHolder tutorItemViewHolder = (TutorItemViewHolder) this.first;
        TutorItem.TutorLesson tutorLesson = (TutorItem.TutorLesson) this.second;
        NullChecks.checkNotNullParameter(tutorItemViewHolder, "this$0");
        NullChecks.checkNotNullParameter(tutorLesson, "$tutorLesson");
        tutorItemViewHolder.onClick(tutorLesson);
        return;
      case 1:
        OnboardingAboutUsFragment onboardingAboutUsFragment = (OnboardingAboutUsFragment) this.first;
        Screen screen = (Screen) this.second;
        int initialStep = OnboardingAboutUsFragment.INITIAL_STEP;
        NullChecks.checkNotNullParameter(onboardingAboutUsFragment, "this$0");
        NullChecks.checkNotNullParameter(screen, "$screen");
        AnalyticsTracker.logEvent(onboardingAboutUsFragment.getAnalytics(), AnalyticsEvent.didSelectOnboardingMarketingQuestionResponse, null, null, false, null, 30);
        OnboardingAboutUsBinding onboardingAboutUsBinding = onboardingAboutUsFragment.binding;
        // When binding is null the analytics event has already been logged, and the click then
        // ends in an uninitialized-property exception instead of a highlight.
        if (onboardingAboutUsBinding != null) {
          MaterialButton materialButton = onboardingAboutUsBinding.aboutUsArticleButton;
          NullChecks.checkNotNullExpressionValue(materialButton, "binding.aboutUsArticleButton");
          onboardingAboutUsFragment.highlightButton(materialButton, screen, "news_article_or_blog");
          return;
        }
        NullChecks.throwUninitializedPropertyAccessException("binding");
        throw null;
      // Every type other than 0 or 1 lands here, so a wrong selector number makes the cast to
      // SupportLanguageViewHolder fail at click time.
      default:
        SupportLanguageViewHolder supportLanguageViewHolder = (SupportLanguageViewHolder) this.first;
        SupportLanguageUiData supportLanguageUiData = (SupportLanguageUiData) this.second;
        int viewType = SupportLanguageViewHolder.VIEW_TYPE;
        NullChecks.checkNotNullParameter(supportLanguageViewHolder, "this$0");
        NullChecks.checkNotNullParameter(supportLanguageUiData, "$data");
        supportLanguageViewHolder.listener.invoke(supportLanguageUiData.supportLanguage);
        return;
    }
  }
}
