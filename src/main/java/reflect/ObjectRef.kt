package reflect

/** Kotlin's shared-variable holder (element) under the name the syncer imports. */
typealias ObjectRef<T> = kotlin.jvm.internal.Ref.ObjectRef<T>
