/*
 * Handles the web-search answer on the about-us question: it logs the marketing-question response
 * event with an empty Bundle, then has the fragment highlight its web button for the given Screen
 * with the answer string "web_engine_search".
 */
package app.onboarding;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsEvent;

import app.payment.OnboardingAboutUsBinding;

import com.google.android.material.button.MaterialButton;

import onboarding3.Screen;

public final class WebSearchClickListener implements View.OnClickListener {
    public final OnboardingAboutUsFragment fragment;
    public final Screen screen;

    @Override
    public final void onClick(View view) {
        fragment.getAnalytics().logEvent(AnalyticsEvent.didSelectOnboardingMarketingQuestionResponse, new Bundle(), null, true, null);
        OnboardingAboutUsBinding binding = fragment.binding;
        MaterialButton webButton = binding.aboutUsWebButton;
        fragment.highlightButton(webButton, screen, "web_engine_search");
    }

    public WebSearchClickListener(OnboardingAboutUsFragment fragment, Screen screen) {
        this.fragment = fragment;
        this.screen = screen;
    }
}
