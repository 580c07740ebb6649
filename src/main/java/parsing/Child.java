/*
 * Mutable holder of one level element's type, position, size and rotation, filled one field at a
 * time through setters. Numbers not set stay 0 and the type stays null; ManagerTest expects the
 * loader to give an element without attributes zero for every number.
 */
package parsing;

/**
 * One "child" element of a level file.
 */
public class Child {

	private String type;
	private float x;
	private float y;
	private float width;
	private float height;
	private float rotation;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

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

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}
}
