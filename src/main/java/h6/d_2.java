package h6;

/** The app's Dagger module for schedulers and disposables, under the name its providers take it by (it holds no state). */
public interface d_2 {
}
