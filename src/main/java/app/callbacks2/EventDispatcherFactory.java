/*
 * Provider that builds a new EventDispatcher on each get call from four other providers, so
 * nothing is cached here and whether the parts are shared depends on those providers.
 */
package app.callbacks2;

import java.util.concurrent.Executor;

public final class EventDispatcherFactory implements km.a_2 {
  public final km.a_2<Executor> executorProvider;

  public final km.a_2<p7.d_2> storeProvider;

  public final km.a_2<EventCallback> listenerProvider;

  public final km.a_2<q7.a_2> uploaderProvider;

  public EventDispatcherFactory(
      km.a_2<Executor> executorProvider,
      km.a_2<p7.d_2> storeProvider,
      km.a_2<EventCallback> listenerProvider,
      km.a_2<q7.a_2> uploaderProvider
      ) {
          this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.listenerProvider = listenerProvider;
        this.uploaderProvider = uploaderProvider;
  }

  @Override
  public Object get() {
    // Argument order matches the EventDispatcher constructor: executor, store, callback, uploader,
    // and each provider is asked once per call.
    return new EventDispatcher(
        executorProvider.get(), storeProvider.get(), listenerProvider.get(), uploaderProvider.get());
  }
}
