/*
 * Gives AndEngine a bitmap of the width and height set at construction, in whatever config the
 * atlas asks for, with every pixel erased to transparent, so loading it into an atlas overwrites
 * earlier pixels there.
 */
package common;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * A bitmap source of a given size whose bitmap is fully transparent, used to clear an atlas.
 */
public class TransparentBitmapTextureAtlasSource implements
		IBitmapTextureAtlasSource {

	private final int width;
	private final int height;

	public TransparentBitmapTextureAtlasSource(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, pBitmapConfig);
		bitmap.eraseColor(Color.TRANSPARENT);
		return bitmap;
	}
}
