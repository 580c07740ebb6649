/*
 * Mutable x and y pair filled through setters; both coordinates stay 0 until set.
 */
package parsing;

/**
 * A vertex of a polygon, in pixels.
 */
public class BodyVertex {

	private float x;
	private float y;

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}
}
