/*
 * Handles a tap on the agent-environment menu button by switching the stored agent environment
 * between the two values it was built with. It reads the current value through LessonTextHelper
 * and compares it with the draft value. It then writes the other value under the
 * "AGENT_ENVIRONMENT" key of the chat screen's preferences and relabels the button to match. Last,
 * it rebuilds the chat subtitle and resets the chat, so the change takes effect on the open
 * screen.
 */
package app.chat2;

import android.view.View;
import android.widget.TextView;

import ads.Intrinsics;

import com.raltefen.kaizenlanguages.R;

import app.lesson.text.LessonTextHelper;

import textutil.HashHelper;

public final class AgentEnvironmentClickListener implements View.OnClickListener {
    public final ChatScreen chatScreen;

    /**
     * Compared with the stored value; a match means production is written next, anything else
     * means draft is written.
     */
    public final String draft;

    public final String production;

    public final TextView agentEnvironmentButton;

    public AgentEnvironmentClickListener(ChatScreen chatScreen, String draft, String production, TextView agentEnvironmentButton) {
        this.chatScreen = chatScreen;
        this.draft = draft;
        this.production = production;
        this.agentEnvironmentButton = agentEnvironmentButton;
    }

    @Override
    public final void onClick(View view) {
        ChatScreen chatScreen = this.chatScreen;
        String draft = this.draft;
        String production = this.production;
        TextView agentEnvironmentButton = this.agentEnvironmentButton;
        Intrinsics.checkNotNullParameter(chatScreen, "this$0");
        Intrinsics.checkNotNullParameter(draft, "$draft");
        Intrinsics.checkNotNullParameter(production, "$production");
        Intrinsics.checkNotNullParameter(agentEnvironmentButton, "$agentEnvironmentButton");
        // Toggle between the draft and production agent environments
        if (Intrinsics.areEqual(LessonTextHelper.helpers.getAgentEnvironment(chatScreen.userPrefs, chatScreen.activity), draft)) {
            chatScreen.userPrefs.putString("AGENT_ENVIRONMENT", production);
            HashHelper.setText(chatScreen.activity, R.string.chat_menu_agent_environment_production, agentEnvironmentButton);
        } else {
            // Any stored value other than draft ends up here, whether production, unset or
            // unknown, so repeated taps alternate draft, production, draft.
            chatScreen.userPrefs.putString("AGENT_ENVIRONMENT", draft);
            HashHelper.setText(chatScreen.activity, R.string.chat_menu_agent_environment_staging, agentEnvironmentButton);
        }
        // The agent listener is the only environment toggle here that also refreshes the subtitle
        // and restarts the chat; it does both after the preference write and the relabel.
        chatScreen.binding.chatSubtitle.setText(chatScreen.buildSubtitle());
        chatScreen.resetChat();
    }
}
