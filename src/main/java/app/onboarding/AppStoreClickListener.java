/*
 * Handles the app-store answer on the about-us question: it logs the marketing-question response
 * event with an empty Bundle, then asks the fragment to highlight its app-store button for the
 * given Screen, passing "app_store_search" as the answer string.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsEvent;

import app.payment.OnboardingAboutUsBinding;

import com.google.android.material.button.MaterialButton;

import onboarding3.Screen;

public final class AppStoreClickListener implements View.OnClickListener {
    public final OnboardingAboutUsFragment fragment;
    public final Screen screen;

    @Override
    public final void onClick(View view) {
        fragment.getAnalytics().logEvent(AnalyticsEvent.didSelectOnboardingMarketingQuestionResponse, new Bundle(), null, true, null);
        OnboardingAboutUsBinding binding = fragment.binding;
        MaterialButton appStoreButton = binding.aboutUsAppStoreButton;
        fragment.highlightButton(appStoreButton, screen, "app_store_search");
    }

    public AppStoreClickListener(OnboardingAboutUsFragment fragment, Screen screen) {
        this.fragment = fragment;
        this.screen = screen;
    }
}
