// Plain stand-in for AndEngine GLES2: makes texture regions from assets (the image's own size)
// and from bitmap sources; a region must fit its atlas.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		return createTiledFromAsset(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY, 1, 1);
	}

	/** Reads the image's size from the asset; a missing or unreadable asset fails. */
	public static TextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY,
			final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + sAssetBasePath + pAssetPath, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Not an image: " + sAssetBasePath + pAssetPath);
		}
		checkBounds(pBitmapTextureAtlas, pTextureX + options.outWidth, pTextureY + options.outHeight);
		// The region is placed in the atlas only for the bounds check, and its position is not
		// kept; AndEngine's region stores that position for its texture coordinates.
		return new TextureRegion(options.outWidth, options.outHeight, pTileColumns, pTileRows);
	}

	public static TextureRegion createFromSource(final BitmapTextureAtlas pBitmapTextureAtlas,
			final IBitmapTextureAtlasSource pBitmapTextureAtlasSource, final int pTextureX, final int pTextureY) {
		final Bitmap bitmap = pBitmapTextureAtlasSource.onLoadBitmap(Bitmap.Config.ARGB_8888);
		checkBounds(pBitmapTextureAtlas, pTextureX + bitmap.getWidth(), pTextureY + bitmap.getHeight());
		final TextureRegion region = new TextureRegion(bitmap.getWidth(), bitmap.getHeight(), 1, 1);
		bitmap.recycle();
		return region;
	}

	private static void checkBounds(final BitmapTextureAtlas pBitmapTextureAtlas, final int pRight,
			final int pBottom) {
		if (pRight > pBitmapTextureAtlas.getWidth() || pBottom > pBitmapTextureAtlas.getHeight()) {
			throw new IllegalArgumentException("The region must not exceed the bounds of its texture");
		}
	}
}
