package tasks;

/** Play services' OnCompleteListener under the name the app's listeners implement. */
public interface OnCompleteListener<T> extends com.google.android.gms.tasks.OnCompleteListener<T> {
}
