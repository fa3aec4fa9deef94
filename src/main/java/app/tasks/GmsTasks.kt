package app.tasks

/** Play services' Task types under the names the callbacks hub uses. */
typealias Task<T> = com.google.android.gms.tasks.Task<T>
typealias TaskCompletionSource<T> = com.google.android.gms.tasks.TaskCompletionSource<T>
typealias OnFailureListener = com.google.android.gms.tasks.OnFailureListener
