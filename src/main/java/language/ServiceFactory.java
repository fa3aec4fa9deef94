/*
 * Builds a VersionPublisher from the container's set of VersionInfo entries and a single shared
 * VersionRegistry. The registry is created on the first createService call and reused by every
 * later one. Static helpers map numeric codes to names and assemble strings.
 */
package language;

import java.util.Set;

import agent.VersionInfo;
import agent.VersionPublisher;
import agent.VersionRegistry;
import components.ComponentContainer;
import components.ComponentFactory;

public final class ServiceFactory implements ComponentFactory {
  public static final ServiceFactory INSTANCE = new ServiceFactory();

  @Override
  public Object createService(ComponentContainer module) {
    final Set<VersionInfo> handlers = module.setOf(VersionInfo.class);
    // Lazily create the shared registry
    VersionRegistry registry = VersionRegistry.instance;
    // The unlocked read skips the lock once the registry exists. The second read inside the lock
    // stops two threads that both saw null from each creating one.
    if (registry == null) {
      synchronized (VersionRegistry.class) {
        registry = VersionRegistry.instance;
        if (registry == null) {
          registry = new VersionRegistry(0);
          VersionRegistry.instance = registry;
        }
      }
    }
    return new VersionPublisher(handlers, registry);
  }

  public static String languageName(final int code) {
    // Codes 1 to 6 map to fixed names. Any other code, such as 0 or 7, throws NullPointerException
    // instead of returning.
    switch (code) {
      case 1:
        return "spanish_castilian";
      case 2:
        return "spanish_mexican";
      case 3:
        return "japanese";
      case 4:
        return "english_british";
      case 5:
        return "english_american";
      case 6:
        return "none";
      default:
        throw new NullPointerException();
    }
  }

  public static String stateName(final int state) {
    // Unlike languageName, an unknown state does not throw; 4 returns the text "null".
    switch (state) {
      case 1:
        return "NONE";
      case 2:
        return "ADDING";
      case 3:
        return "REMOVING";
      default:
        return "null";
    }
  }

  public static double exponentialScale(final double x, final double coefficient, final double extent) {
    // For example, x=2, coefficient=0.5 and extent=3 give 3·e^1, about 8.15.
    return extent * Math.exp(x * coefficient);
  }

  public static StringBuilder concatStrings(final String a, final String b) {
    return new StringBuilder().append(a).append(b);
  }

  public static String joinTokens(final String label, final int widthX, final String sep, final int widthY) {
    // For example, "size", 3, "x", 4 gives "size3x4".
    return label + widthX + sep + widthY;
  }
}
