package app.gtask;

/** Play services' OnCompleteListener under the name the app's listeners implement. */
public interface CompleteListener<T> extends com.google.android.gms.tasks.OnCompleteListener<T> {
}
