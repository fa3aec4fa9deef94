package reflect;

import java.lang.reflect.AccessibleObject;

import platform.RuntimeVersion;

/**
 * A utility class for setting accessibility flags on reflected objects.
 */
public abstract class Accessibility {

    // Below version 9 setAccessible is called directly; otherwise the other implementation is used.
    public static final Accessibility INSTANCE = RuntimeVersion.major < 9 ? new LegacyAccessibility()
        : new ModernAccessibility();
    /**
     * INSTANCE picks one implementation once, at class load, from the runtime major version.
     */
    public abstract void makeAccessible(AccessibleObject accessibilityObject);

}
