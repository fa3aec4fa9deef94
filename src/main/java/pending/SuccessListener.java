package pending;

/** Play services' OnSuccessListener under the name the app's listeners implement. */
public interface SuccessListener<T> extends com.google.android.gms.tasks.OnSuccessListener<T> {
}
