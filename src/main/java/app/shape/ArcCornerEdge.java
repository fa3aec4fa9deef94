/*
 * Builds a corner as a reset at (0, radius * interpolation) followed by one straight line.
 */
package app.shape;

import geometry.Edge;

public class ArcCornerEdge extends Edge {
    @Override
    public void addCorner(PreviewOption path, float angle, float interpolation, float radius) {
        path.reset(0, radius * interpolation, 180, 180 - angle);
        // sin(90 - angle) is cos(angle), so the end point stays the same distance out.
        path.lineTo(
            (float) (Math.sin(Math.toRadians(angle)) * radius * interpolation),
            (float) (Math.sin(Math.toRadians(90 - angle)) * radius * interpolation));

    }
}
