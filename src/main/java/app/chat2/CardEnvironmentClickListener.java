/*
 * Handles a tap on the card-environment menu button by switching the stored card environment
 * between the staging and production values it was built with. It reads the current value through
 * LessonTextHelper and writes the other one under "CARD_ENVIRONMENT" in the chat screen's
 * preferences. It then relabels the button to match. Unlike the agent toggle, it leaves the
 * subtitle and chat as they are.
 */
package app.chat2;

import android.view.View;
import android.widget.TextView;

import ads.Intrinsics;

import com.raltefen.kaizenlanguages.R;

import app.lesson.text.LessonTextHelper;

import textutil.HashHelper;

public final class CardEnvironmentClickListener implements View.OnClickListener {
    public final ChatScreen chatScreen;

    public final String staging;

    public final String production;

    public final TextView cardEnvironmentButton;

    public CardEnvironmentClickListener(ChatScreen chatScreen, String staging, String production, TextView cardEnvironmentButton) {
        this.chatScreen = chatScreen;
        this.staging = staging;
        this.production = production;
        this.cardEnvironmentButton = cardEnvironmentButton;
    }

    @Override
    public final void onClick(View view) {
        ChatScreen chatScreen = this.chatScreen;
        String staging = this.staging;
        String production = this.production;
        TextView cardEnvironmentButton = this.cardEnvironmentButton;
        Intrinsics.checkNotNullParameter(chatScreen, "this$0");
        Intrinsics.checkNotNullParameter(staging, "$staging");
        Intrinsics.checkNotNullParameter(production, "$production");
        Intrinsics.checkNotNullParameter(cardEnvironmentButton, "$cardEnvironmentButton");
        // Toggle between the staging and production card environments
        if (Intrinsics.areEqual(LessonTextHelper.helpers.getCardEnvironment(chatScreen.userPrefs, chatScreen.activity), staging)) {
            chatScreen.userPrefs.putString("CARD_ENVIRONMENT", production);
            HashHelper.setText(chatScreen.activity, R.string.chat_menu_card_env_production, cardEnvironmentButton);
            // The early return keeps the staging write below from overwriting the production value
            // just stored.
            return;
        }
        // Any stored value other than staging ends up here, including production, unset or
        // unknown, so repeated taps alternate staging, production, staging.
        chatScreen.userPrefs.putString("CARD_ENVIRONMENT", staging);
        HashHelper.setText(chatScreen.activity, R.string.chat_menu_card_env_staging, cardEnvironmentButton);
    }
}
