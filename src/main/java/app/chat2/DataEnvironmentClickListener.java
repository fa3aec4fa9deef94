/*
 * Handles a tap on the data-environment menu button by switching the stored data environment
 * between the staging and production values it was built with. It reads the current value through
 * LessonTextHelper and writes the other one under "DATA_ENVIRONMENT" in the chat screen's
 * preferences. It then relabels the button to match. Like the card toggle, it does not rebuild the
 * subtitle or reset the chat.
 */
package app.chat2;

import android.view.View;
import android.widget.TextView;

import ads.Intrinsics;

import com.raltefen.kaizenlanguages.R;

import app.lesson.text.LessonTextHelper;

import textutil.HashHelper;

public final class DataEnvironmentClickListener implements View.OnClickListener {
    public final ChatScreen chatScreen;

    public final String staging;

    public final String production;

    public final TextView dataEnvironmentButton;

    public DataEnvironmentClickListener(ChatScreen chatScreen, String staging, String production, TextView dataEnvironmentButton) {
        this.chatScreen = chatScreen;
        this.staging = staging;
        this.production = production;
        this.dataEnvironmentButton = dataEnvironmentButton;
    }

    @Override
    public final void onClick(View view) {
        ChatScreen chatScreen = this.chatScreen;
        String staging = this.staging;
        String production = this.production;
        TextView dataEnvironmentButton = this.dataEnvironmentButton;
        Intrinsics.checkNotNullParameter(chatScreen, "this$0");
        Intrinsics.checkNotNullParameter(staging, "$staging");
        Intrinsics.checkNotNullParameter(production, "$production");
        Intrinsics.checkNotNullParameter(dataEnvironmentButton, "$dataEnvironmentButton");
        // Toggle between the staging and production data environments
        if (Intrinsics.areEqual(LessonTextHelper.helpers.getDataEnvironment(chatScreen.userPrefs, chatScreen.activity), staging)) {
            chatScreen.userPrefs.putString("DATA_ENVIRONMENT", production);
            HashHelper.setText(chatScreen.activity, R.string.chat_menu_data_environment_production, dataEnvironmentButton);
            // Returning here stops the staging write below from replacing the production value
            // just stored.
            return;
        }
        // Any stored value other than staging ends up here, including production, unset or
        // unknown, so repeated taps alternate staging, production, staging.
        chatScreen.userPrefs.putString("DATA_ENVIRONMENT", staging);
        HashHelper.setText(chatScreen.activity, R.string.chat_menu_data_environment_staging, dataEnvironmentButton);
    }
}
