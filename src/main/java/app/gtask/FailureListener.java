package app.gtask;

/** Play services' OnFailureListener under the name the app's listeners implement. */
public interface FailureListener extends com.google.android.gms.tasks.OnFailureListener {
}
