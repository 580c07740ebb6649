/*
 * Holds the vertex list of one polygon; it stays null until setVertexList is called, and the
 * getter returns that same list.
 */
package parsing;

import java.util.ArrayList;

/**
 * A polygon of a fixture: its vertices, in pixels.
 */
public class BodyPolygon {

	private ArrayList<BodyVertex> vertexList;

	public ArrayList<BodyVertex> getVertexList() {
		return vertexList;
	}

	public void setVertexList(ArrayList<BodyVertex> vertexList) {
		this.vertexList = vertexList;
	}
}
