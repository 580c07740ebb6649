// Plain stand-in for AndEngine GLES2: a rectangle shape, not drawn.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Rectangle extends Entity {
	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		// The buffer manager is ignored; AndEngine's Rectangle builds its vertex buffer from it.
		super(pX, pY, pWidth, pHeight);
	}
}
