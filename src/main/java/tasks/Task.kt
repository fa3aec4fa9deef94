package tasks

/** Play services' Task under the name the decompiled Kotlin code uses. */
typealias Task<T> = com.google.android.gms.tasks.Task<T>
