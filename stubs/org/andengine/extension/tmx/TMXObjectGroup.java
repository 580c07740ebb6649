// Plain stand-in for AndEngine's TMX extension: a group of objects with its properties.
package org.andengine.extension.tmx;

import java.util.ArrayList;

/**
 * AndEngine's object group also has a name.
 */
public class TMXObjectGroup {
	private final TMXProperties mTMXObjectGroupProperties = new TMXProperties();
	private final ArrayList<TMXObject> mTMXObjects = new ArrayList<TMXObject>();

	public TMXProperties getTMXObjectGroupProperties() {
		return this.mTMXObjectGroupProperties;
	}

	public ArrayList<TMXObject> getTMXObjects() {
		return this.mTMXObjects;
	}
}
