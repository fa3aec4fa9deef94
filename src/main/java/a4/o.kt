package a4

/** androidx.lifecycle.ViewModelLazy under its R8 name: `by o(Class, storeProducer, factoryProducer)`. */
typealias o<VM> = androidx.lifecycle.ViewModelLazy<VM>
