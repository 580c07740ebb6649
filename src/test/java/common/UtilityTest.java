/*
 * Checks two common helpers on a launched game: that Utility.loadCustomFont builds a font of the
 * requested size and colour from an asset, and that the transparent atlas source fills the whole
 * requested area.
 */
package common;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import iplay.subway.bird.GameHarness;

import org.andengine.opengl.font.Font;
import org.junit.Test;

public class UtilityTest extends GameHarness {

	@Test
	public void customFontHasTheGivenSizeAndColour() {
		Font font = Utility.loadCustomFont(40, Color.RED, "game/LEHN183.TTF", game);
		assertEquals(40f, font.getSize(), 0);
		assertEquals(Color.RED, font.getColor());
	}

	@Test
	public void atlasesAreClearedWithAFullyTransparentBitmap() {
		Bitmap bitmap = new TransparentBitmapTextureAtlasSource(4, 3).onLoadBitmap(Bitmap.Config.ARGB_8888);
		assertEquals(4, bitmap.getWidth());
		assertEquals(3, bitmap.getHeight());
		// (3, 2) is the last pixel of a 4 by 3 bitmap, so the erase reached the far corner.
		assertEquals(Color.TRANSPARENT, bitmap.getPixel(3, 2));
	}
}
