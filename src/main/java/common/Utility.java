/*
 * Helpers that load bitmap textures, tiled textures and fonts from the app's assets into the
 * engine of a BallBalance activity. Each method follows the same order: it creates a
 * BitmapTextureAtlas, loads it into the engine's texture manager, places a
 * TransparentBitmapTextureAtlasSource of the atlas size at the origin, and then places the asset
 * or font glyphs on that atlas. Only the calling activity's engine is shared between calls; the
 * class keeps no loaded resources itself.
 */
package common;

import iplay.subway.bird.BallBalance;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Utility {
	public static boolean flagSound =false;
	/**
	 * Asset path of the font file used by loadFont; loadCustomFont takes its path as a parameter
	 * instead.
	 */
	private static String FONT_PATH = "game/LEHN183.TTF";
	
	/**
	 * Load a tiled texture into the RAM.
	 * @param width
	 * @param height
	 * @param col
	 * @param row
	 * @param path
	 * @param game
	 * @return
	 */
	public static ITiledTextureRegion loadTiledTexture(int width, int height,
			int col, int row, String path, BallBalance game) {
		// The atlas must be at least as large as the image at path, because the asset is placed at
		// (0, 0) and fills width by height from there.
		BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(
				game.getEngine().getTextureManager(), width, height,
				BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		game.getEngine().getTextureManager().loadTexture(bitmapTextureAtlas);
		// The transparent source covers the whole atlas at the origin before the asset is drawn
		// over it at the same origin.
		BitmapTextureAtlasTextureRegionFactory
				.createFromSource(bitmapTextureAtlas,
						new TransparentBitmapTextureAtlasSource(width, height), 0, 0);

		// The image is cut into col by row equal tiles; for example, a 512x128 atlas with col 4
		// and row 1 yields four 128x128 frames.
		return BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(bitmapTextureAtlas, game,
						path, 0, 0, col, row);
	}
	
	/**
	 * Load a texture into the RAM.
	 * @param width
	 * @param height
	 * @param path
	 * @param game
	 * @return
	 */
	public static ITextureRegion loadTexture(int width, int height,
			String path, BallBalance game) {
		BitmapTextureAtlas bitmapTextureAtlas = new BitmapTextureAtlas(
				game.getEngine().getTextureManager(), width, height,
				BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		game.getEngine().getTextureManager().loadTexture(bitmapTextureAtlas);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(
				bitmapTextureAtlas, new TransparentBitmapTextureAtlasSource(
						width, height), 0, 0);
		// The returned region covers only the asset placed at (0, 0), not the transparent source
		// placed before it.
		return BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bitmapTextureAtlas, game, path, 0, 0);
	}

	/**
	 * Load a font into the RAM
	 * @param fontSize
	 * @param fontColor
	 * @param game
	 * @return
	 */
	public static Font loadFont(int fontSize, int fontColor, BallBalance game) {
		// Font glyphs are rendered into this fixed 256x256 atlas, so large sizes or many distinct
		// glyphs must fit within it.
		final BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(
				game.getEngine().getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Always uses FONT_PATH at size 30 with color value -1; the fontSize and fontColor
		// arguments are not read here.
		Font gameScoreFont = FontFactory.createFromAsset(game.getFontManager(),
				mFontTexture, game.getAssets(), FONT_PATH, 30f, true,
				-1);

		game.getEngine().getTextureManager().loadTexture(mFontTexture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(mFontTexture,
				new TransparentBitmapTextureAtlasSource(256, 256), 0, 0);
		// Registering the font with the engine's font manager is done after the atlas is loaded,
		// and the same Font object is returned to the caller.
		game.getEngine().getFontManager().loadFont(gameScoreFont);

		return gameScoreFont;
	}
	
	/**
	 * load a custom font into the RAM.
	 * @param fontSize
	 * @param fontColor
	 * @param font
	 * @param game
	 * @return
	 */
	public static Font loadCustomFont(int fontSize, int fontColor, String font,
			BallBalance game) {
		final BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(
				game.getEngine().getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Unlike loadFont, this reads the asset path, size and color from the arguments, with
		// antialiasing on.
		Font mFont = FontFactory.createFromAsset(game.getFontManager(),
				mFontTexture, game.getAssets(), font, fontSize, true, fontColor);

		game.getEngine().getTextureManager().loadTexture(mFontTexture);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(mFontTexture,
				new TransparentBitmapTextureAtlasSource(256, 256), 0, 0);
		game.getEngine().getFontManager().loadFont(mFont);

		return mFont;
	}
	
	
}
