/*
 * Callback that receives a transport context with an int, optionally with a flag.
 */
package app.callbacks2;

public interface EventCallback {

  void a(i7.p_2 transportContext, int i, boolean z);

  void b(i7.p_2 transportContext, int i);
}
