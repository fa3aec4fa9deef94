package r9

/** Play services' Task under the name the decompiled Kotlin code uses. */
typealias g<T> = com.google.android.gms.tasks.Task<T>
