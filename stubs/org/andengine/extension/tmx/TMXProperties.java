// Plain stand-in for AndEngine's TMX extension: the named properties of a map part.
package org.andengine.extension.tmx;

import java.util.HashMap;

public class TMXProperties extends HashMap<String, String> {
	/**
	 * A repeated name keeps only its last value here, unlike AndEngine's list.
	 */
	public boolean containsTMXProperty(final String pName, final String pValue) {
		return pValue.equals(this.get(pName));
	}
}
