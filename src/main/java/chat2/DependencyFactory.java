/*
 * Builds a ChatRepositoryImpl from five providers. get() pulls a message API, preferences, a
 * Context, the chat database references and remote settings, then passes them in that order to the
 * repository constructor, returning a new repository on every call.
 */
package chat2;

import android.content.Context;

import api.MessageApi;

import app.chat.feedback.ChatDbReferences;

import app.lesson.text.AppPreferences;

import inject.ProviderHolder;

import pk.RaltefenRemoteSettings;

public final class DependencyFactory implements ProviderHolder {
  public final ProviderHolder<MessageApi> sourceProvider;
  public final ProviderHolder<AppPreferences> tokenProvider;
  public final ProviderHolder<Context> contextProvider;
  public final ProviderHolder<ChatDbReferences> serviceProvider;
  public final ProviderHolder<RaltefenRemoteSettings> prefsProvider;

  public DependencyFactory(
      ProviderHolder<MessageApi> sourceProvider,
      ProviderHolder<AppPreferences> tokenProvider,
      ProviderHolder<Context> contextProvider,
      ProviderHolder<ChatDbReferences> serviceProvider,
      ProviderHolder<RaltefenRemoteSettings> prefsProvider) {
    this.sourceProvider = sourceProvider;
    this.tokenProvider = tokenProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Returns Object because ProviderHolder is implemented raw here, so callers must cast the result
   * to ChatRepositoryImpl.
   */
  @Override
  public Object get() {
    MessageApi messageApi = sourceProvider.get();
    AppPreferences sharedPrefs = tokenProvider.get();
    Context context = contextProvider.get();
    ChatDbReferences dbRefs = serviceProvider.get();
    RaltefenRemoteSettings remoteSettings = prefsProvider.get();

    // Arguments are positional, so their order must follow the constructor's parameters, as the
    // fields above do.
    return new ChatRepositoryImpl(
        messageApi,
        sharedPrefs,
        context,
        dbRefs,
        remoteSettings
    );
  }
}
