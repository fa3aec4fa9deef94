/*
 * Provider that builds a new p_2 on each get call from nine other providers, passing their values
 * in the order the p_2 constructor expects. Two providers share the type km.a_2 of r7.a_2, so
 * swapping the monotonic and wall clock arguments would still compile but hand each clock to the
 * other's slot. The store, callback, executor and uploader providers are the same kinds
 * EventDispatcherFactory uses.
 */
package app.callbacks2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements km.a_2 {
  public final km.a_2<Context> contextProvider;

  public final km.a_2<j7.e_2> configProvider;

  public final km.a_2<p7.d_2> storeProvider;

  public final km.a_2<EventCallback> listenerProvider;

  public final km.a_2<Executor> executorProvider;

  public final km.a_2<q7.a_2> uploaderProvider;

  public final km.a_2<r7.a_2> monotonicClockProvider;

  public final km.a_2<r7.a_2> wallClockProvider;

  public final km.a_2<p7.c_2> eventFactoryProvider;

  /**
   * Stores the providers without calling them, so nothing is built until get runs.
   */
  public ServiceFactory(
      km.a_2<Context> contextProvider,
      km.a_2<j7.e_2> configProvider,
      km.a_2<p7.d_2> storeProvider,
      km.a_2<EventCallback> listenerProvider,
      km.a_2<Executor> executorProvider,
      km.a_2<q7.a_2> uploaderProvider,
      km.a_2<r7.a_2> monotonicClockProvider,
      km.a_2<r7.a_2> wallClockProvider,
      km.a_2<p7.c_2> eventFactoryProvider
      ) {
          this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.listenerProvider = listenerProvider;
        this.executorProvider = executorProvider;
        this.uploaderProvider = uploaderProvider;
        this.monotonicClockProvider = monotonicClockProvider;
        this.wallClockProvider = wallClockProvider;
        this.eventFactoryProvider = eventFactoryProvider;
  }

  @Override
  public Object get() {
    // Each provider's get runs once per call, in argument order, so every call returns a fresh
    // p_2.
    return new p_2(
        contextProvider.get(),
        configProvider.get(),
        storeProvider.get(),
        listenerProvider.get(),
        executorProvider.get(),
        uploaderProvider.get(),
        monotonicClockProvider.get(),
        wallClockProvider.get(),
        eventFactoryProvider.get());
  }
}
