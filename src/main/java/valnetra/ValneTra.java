/*
 * Chooses, once when the class loads, the ValneTraImpl held in impl. It uses a class loaded by
 * name when that class exists and can be built, and the base ValneTraImpl otherwise. Failures are
 * logged rather than thrown: at FINE when the class is simply absent, and at WARNING for any other
 * error. getTracer returns the shared no-op tracer whichever implementation was chosen.
 */
package valnetra;

import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ValneTra {

  public static ValneTraImpl impl;

  // Uses the real implementation when it is on the classpath, otherwise the base class.
  static {
    Level loggingLevel = Level.WARNING;
    ValneTraImpl knownImpl = null;
    Throwable err = null;
    Class<?> realClazz = null;
    try {
      String fqcn = "io.valnetra.impl.SecretValneTraImpl$ValneTraImpl";
      realClazz = Class.forName(fqcn);
    } catch (ClassNotFoundException e) {
      err = e;
      loggingLevel = Level.FINE;
    } catch (Throwable t) {
      err = t;
      loggingLevel = Level.WARNING;
    }

    if (realClazz != null) {
      try {
        Class<? extends ValneTraImpl>
            implClazz = (Class<? extends ValneTraImpl>) realClazz.asSubclass(ValneTraImpl.class);
        // The implementation must be a ValneTraImpl subclass with a public constructor taking
        // CrashlyticsUtils.
        Constructor<? extends ValneTraImpl> cons = implClazz.getConstructor(CrashlyticsUtils.class);
        // rootTag is the only argument the base constructor accepts; any other CrashlyticsUtils
        // makes it throw AssertionError.
        knownImpl = cons.newInstance(ValneTraImpl.rootTag);
      } catch (Throwable t) {
        err = t;
        loggingLevel = Level.WARNING;
      }
    }
    if (knownImpl != null) {
      impl = knownImpl;
    } else {
      impl = new ValneTraImpl(ValneTraImpl.rootTag);
    }

    // Logging runs only after impl is assigned, so a failure while loading or building the class
    // never leaves impl null.
    if (err != null) {
      Logger
          .getLogger(ValneTra.class.getName())
          .log(loggingLevel, "Error during ValneTra.<clinit>", err);
    }
  }

  public static z5.b_2 getTracer() {
    Objects.requireNonNull(impl);
    return ValneTraImpl.noopTracer;
  }

}
