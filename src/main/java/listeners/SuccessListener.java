package listeners;

/** Play services' OnSuccessListener of any result, under the name the app's listeners implement. */
public interface SuccessListener extends com.google.android.gms.tasks.OnSuccessListener<Object> {
}
