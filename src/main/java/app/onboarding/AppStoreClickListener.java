package app.onboarding;

import android.view.View;

import analytics.AnalyticsEvent;

import app.payment.OnboardingAboutUsBinding;

import app.tracking.AnalyticsTracker;

import com.google.android.material.button.MaterialButton;

import onboarding3.Screen;

public final class AppStoreClickListener implements View.OnClickListener {
    public final OnboardingAboutUsFragment fragment;
    public final Screen screen;

    @Override
    public final void onClick(View view) {
        // The same marketing-question event is shared by every about-us answer; only the response
        // key differs.
        AnalyticsTracker.track$default(fragment.getTracker(), AnalyticsEvent.didSelectOnboardingMarketingQuestionResponse, null, null, false, null, 30);
        OnboardingAboutUsBinding binding = fragment.binding;
        MaterialButton appStoreButton = binding.aboutUsAppStoreButton;
        // "app_store_search" is the response key recorded for this choice.
        fragment.onResponseSelected(appStoreButton, screen, "app_store_search");
    }

    public AppStoreClickListener(OnboardingAboutUsFragment fragment, Screen screen) {
        this.fragment = fragment;
        this.screen = screen;
    }
}
