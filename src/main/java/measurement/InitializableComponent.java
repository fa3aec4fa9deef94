/*
 * Base for components that must be initialized exactly once before use. The constructor counts
 * each instance on the shared components object, and initialize counts those that finish.
 */
package measurement;

public abstract class InitializableComponent extends BaseComponent {
    public boolean initialized;

    public InitializableComponent(ServiceContext measurement) {
        super(measurement);
        this.components.componentCount++;
    }

    /**
     * Guard for subclass code that needs initialize to have succeeded first.
     */
    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // A false return from doInitialize marks the component initialized and bumps the shared
        // counter. A true return leaves it uninitialized, so initialize can be called again
        // without hitting the twice check.
        if (!doInitialize()) {
            this.components.initializedComponentCount.incrementAndGet();
            this.initialized = true;
        }
    }

    public abstract boolean doInitialize();
}
