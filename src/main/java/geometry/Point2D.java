/*
 * Immutable float point with value equality and a Euclidean distance computed in double, then
 * narrowed to float.
 */
package geometry;

public class Point2D {
	public final float x, y;
	
	public static float distance(Point2D p0, Point2D p1) {
		double dx = p0.x - p1.x, dy = p0.y - p1.y;
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
	
	public Point2D(float x, float y) { this.x = x; this.y = y; }
	@Override public final boolean equals(Object o) {
		return o instanceof Point2D && x == ((Point2D) o).x && y == ((Point2D) o).y;
	}
	@Override public final int hashCode() {
		// Adding 0.0f turns -0.0f into +0.0f, so points equal under == (0 == -0) also hash alike.
		return 31 * Float.floatToIntBits(x + 0.0f) + Float.floatToIntBits(y + 0.0f);
	}
	@Override public final String toString() {
		return "(" + x + "," + y + ")";
	}
}
