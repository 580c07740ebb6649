// Plain stand-in for AndEngine GLES2: a region of an atlas, cut into columns x rows tiles (1 x 1
// for a plain region).
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITiledTextureRegion {
	private final int mWidth;
	private final int mHeight;
	private final int mTileColumns;
	private final int mTileRows;

	/**
	 * This region holds only sizes; AndEngine's region also keeps its atlas and its position.
	 */
	public TextureRegion(final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	@Override
	public float getWidth() {
		return this.mWidth / this.mTileColumns;
	}

	@Override
	public float getHeight() {
		return this.mHeight / this.mTileRows;
	}

	@Override
	public TextureRegion deepCopy() {
		return new TextureRegion(this.mWidth, this.mHeight, this.mTileColumns, this.mTileRows);
	}
}
