package app.shape;

import com.google.android.material.shape.ShapePath;

/** Material's ShapePath under the name the merged edge code uses. */
public class PreviewOption extends ShapePath {
}
