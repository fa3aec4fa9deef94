/*
 * Each get() builds a new ResponseLoader from the current values of its four providers, so no
 * loader is shared between calls.
 */
package ads;

public final class ResponseFactory<AdT> implements InstanceSource {

  public final ContextProvider<VariableInput> inputProvider;
  public final ContextProvider<TaskExecutor> executorProvider;
  public final ContextProvider<RequestConfig> configProvider;
  public final ContextProvider<AdsStore> storeProvider;

  public ResponseFactory(ContextProvider<VariableInput> variableInput,
                         ContextProvider<TaskExecutor> executor, ContextProvider<RequestConfig> config,
                         ContextProvider<AdsStore> adsStore) {
    this.inputProvider = variableInput;
    this.executorProvider = executor;
    this.configProvider = config;
    this.storeProvider = adsStore;
  }

  @Override
  public final Object get() {
    VariableInput variableInput = this.inputProvider.get();
    TaskExecutor executor = this.executorProvider.get();
    // The config is read straight from the held value of a StoredConfigProvider rather than
    // through get(); any other provider type fails with ClassCastException.
    RequestConfig config = (RequestConfig) ((StoredConfigProvider) this.configProvider).holder.value;
    AdsStore adsStore = this.storeProvider.get();
    return new ResponseLoader<>(
            variableInput, executor, config, adsStore);
  }
}
