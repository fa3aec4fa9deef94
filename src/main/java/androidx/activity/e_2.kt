/*
 * b writes synchronously through setValue, so it has to be called on the main thread.
 */
package androidx.activity

import androidx.lifecycle.MutableLiveData
import app.model.Result

/** The app's "show loading" helper for result LiveData, under its R8 name and default-argument form. */
object e_2 {
    /** Sets Result.Loading(data); bit 1 of mask means data was left out (null). */
    @JvmStatic
    fun <T> b(data: T?, mask: Int, liveData: MutableLiveData<in Result<T>>) {
        // mask 1 or 3 gives Loading(null); mask 0 or 2 keeps data.
        liveData.value = Result.Loading(if (mask and 1 != 0) null else data)
    }
}
