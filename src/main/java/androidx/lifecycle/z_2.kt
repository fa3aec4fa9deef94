/*
 * Gives a view model lazily. On the first read it builds a key from the class's canonical name and
 * looks it up in the store. It reuses an instance of the requested class if one is found, or
 * otherwise makes one through the factory and puts it back under that key. The result is cached,
 * so later reads touch neither store nor factory.
 */
package androidx.lifecycle

import kotlin.reflect.KClass

class z_2<VM : y_2>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> d0_2,
    private val factoryProducer: () -> a0_2,
) : Lazy<VM> {

    /**
     * Stays null until value is first read; isInitialized reports exactly this.
     */
    private var cached: VM? = null

    override val value: VM
        get() {
            var viewModel: y_2? = this.cached
            if (viewModel == null) {
                val factoryPromise = this.factoryProducer()
                val store = this.storeProducer()
                val modelClass = this.viewModelClass.java
                // Local and anonymous classes have no canonical name, so no key can be formed for
                // them.
                val canonicalName = modelClass.canonicalName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
                viewModel = store.a.get(key)
                // Reuses a stored instance of the requested class, otherwise creates and stores a new one.
                if (modelClass.isInstance(viewModel)) {
                    (factoryPromise as? c0_2)?.b(viewModel!!)
                } else {
                    // A b0_2 factory is also handed the key; any other factory gets only the
                    // class.
                    viewModel = if (factoryPromise is b0_2) {
                        factoryPromise.c(key, modelClass)
                    } else {
                        factoryPromise.a(modelClass)
                    }
                    // Whatever put returns for the key, when not null, has a() called on it.
                    store.a.put(key, viewModel)?.a()
                }
                this.cached = viewModel as VM
            }
            return viewModel as VM
        }

    override fun isInitialized(): Boolean = this.cached != null
}
