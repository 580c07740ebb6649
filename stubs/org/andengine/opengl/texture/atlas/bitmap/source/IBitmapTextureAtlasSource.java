// Plain stand-in for AndEngine GLES2: something that gives a bitmap to place in an atlas.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

public interface IBitmapTextureAtlasSource {
	Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig);
}
