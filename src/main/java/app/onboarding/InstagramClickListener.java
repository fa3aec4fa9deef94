/*
 * Handles the Instagram/Facebook answer on the about-us question: it logs the marketing-question
 * response event with an empty Bundle, then has the fragment highlight its Instagram button for
 * the given Screen with the answer string "instagram_facebook".
 */
package app.onboarding;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsEvent;

import app.payment.OnboardingAboutUsBinding;

import com.google.android.material.button.MaterialButton;

import onboarding3.Screen;

public final class InstagramClickListener implements View.OnClickListener {
    public final OnboardingAboutUsFragment fragment;
    public final Screen screen;

    @Override
    public final void onClick(View view) {
        fragment.getAnalytics().logEvent(AnalyticsEvent.didSelectOnboardingMarketingQuestionResponse, new Bundle(), null, true, null);
        OnboardingAboutUsBinding binding = fragment.binding;
        MaterialButton instagramButton = binding.aboutUsInstagramButton;
        fragment.highlightButton(instagramButton, screen, "instagram_facebook");
    }

    public InstagramClickListener(OnboardingAboutUsFragment fragment, Screen screen) {
        this.fragment = fragment;
        this.screen = screen;
    }
}
