package reflect;

import java.lang.reflect.AccessibleObject;

/**
 * An implementation of {@link Accessibility} that calls setAccessible directly.
 */
public final class LegacyAccessibility extends Accessibility {

    @Override
    public void makeAccessible(AccessibleObject accessibleObject) {
        // Chosen by Accessibility.INSTANCE only when the runtime major version is below 9.
        accessibleObject.setAccessible(true);
    }

}
