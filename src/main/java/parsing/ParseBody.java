/*
 * Names one body outline and holds its fixture list; the name can be set but is never read back
 * here, and the list starts null.
 */
package parsing;

import java.util.ArrayList;

/**
 * A named body outline: its fixtures.
 */
public class ParseBody {

	private String name;
	private ArrayList<BodyFixture> fixtureList;

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<BodyFixture> getFixtureList() {
		return fixtureList;
	}

	public void setFixtureList(ArrayList<BodyFixture> fixtureList) {
		this.fixtureList = fixtureList;
	}
}
