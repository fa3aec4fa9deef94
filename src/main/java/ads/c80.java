package ads;

/** The app's mapping Dagger module, under the name that its providers take it by (it holds no state). */
public interface c80 {
}
