/*
 * Holds the polygon list of one fixture; it stays null until setPolygonList is called, and the
 * getter returns that same list.
 */
package parsing;

import java.util.ArrayList;

/**
 * A fixture of a body outline: its polygons.
 */
public class BodyFixture {

	private ArrayList<BodyPolygon> polygonList;

	public ArrayList<BodyPolygon> getPolygonList() {
		return polygonList;
	}

	public void setPolygonList(ArrayList<BodyPolygon> polygonList) {
		this.polygonList = polygonList;
	}
}
