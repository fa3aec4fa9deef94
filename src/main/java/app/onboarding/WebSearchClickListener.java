package app.onboarding;

import android.view.View;

import analytics.AnalyticsEvent;

import app.payment.OnboardingAboutUsBinding;

import app.tracking.AnalyticsTracker;

import com.google.android.material.button.MaterialButton;

import onboarding3.Screen;

public final class WebSearchClickListener implements View.OnClickListener {
    public final OnboardingAboutUsFragment fragment;
    public final Screen screen;

    @Override
    public final void onClick(View view) {
        // Tracking happens first so the event is logged even if selection later fails.
        AnalyticsTracker.track$default(fragment.getTracker(), AnalyticsEvent.didSelectOnboardingMarketingQuestionResponse, null, null, false, null, 30);
        OnboardingAboutUsBinding binding = fragment.binding;
        MaterialButton webButton = binding.aboutUsWebButton;
        // "web_engine_search" is the response key recorded for this choice.
        fragment.onResponseSelected(webButton, screen, "web_engine_search");
    }

    public WebSearchClickListener(OnboardingAboutUsFragment fragment, Screen screen) {
        this.fragment = fragment;
        this.screen = screen;
    }
}
