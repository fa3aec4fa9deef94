/*
 * Resets the Mixpanel client held by a SettingsViewModel when run as an Action. It logs the reset
 * and clears the API's flush timer. It then queues a reset request carrying the persistent store
 * to the message handler's worker. Last, it persists the current state and releases the API.
 */
package analytics.mixpanel;

import android.os.Message;

import ads.NullChecks;

import logging.AppLogger;

import java.util.Objects;

import functions.Action;

import mixpanel.MessageHandler;

import mixpanel.MixpanelApi;

public final class MixpanelResetTask implements Action {
  public final SettingsViewModel viewModel;

  public MixpanelResetTask(SettingsViewModel settingsViewModel) {
    this.viewModel = settingsViewModel;
  }

  @Override
  public final void run() {
    SettingsViewModel settingsViewModel = this.viewModel;
    // Fails fast if the task was built with a null view model, before any logging, timer clearing
    // or reset step runs.
    NullChecks.checkNotNullParameter(settingsViewModel, "this$0");
    AppLogger.log("MixpanelAPI: reset");
    MixpanelApi mixpanelApi = settingsViewModel.mixpanelApi;
    mixpanelApi.flushTimer.clear();
    MessageHandler messageHandler = mixpanelApi.getMessageHandler();
    MessageHandler.ResetRequest resetRequest = new MessageHandler.ResetRequest(mixpanelApi.persistentStore);
    Objects.requireNonNull(messageHandler);
    // Hand the reset request to the handler's worker as message 7
    Message message = Message.obtain();
    message.what = 7;
    message.obj = resetRequest;
    messageHandler.worker.send(message);
    mixpanelApi.persist(mixpanelApi.getState(), true, false);
    mixpanelApi.release();
  }
}
