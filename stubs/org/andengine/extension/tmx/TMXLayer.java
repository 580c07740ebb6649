// Plain stand-in for AndEngine's TMX extension: a tile layer, as large as its tiles; the tiles are
// the renderer's and are not drawn.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {
	TMXLayer(final float pWidth, final float pHeight) {
		super(0, 0, pWidth, pHeight);
	}
}
