// Plain stand-in for AndEngine's TMX extension: reads a .tmx asset's layers (sized in pixels by the
// map's tile size) and object groups; tile images are the renderer's and are not loaded.
package org.andengine.extension.tmx;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TMXLoader {
	private final AssetManager mAssetManager;

	public TMXLoader(final AssetManager pAssetManager, final TextureManager pTextureManager,
			final TextureOptions pTextureOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		// The texture manager, options and buffer manager go unused here; AndEngine's loader loads
		// tileset textures with them.
		this.mAssetManager = pAssetManager;
	}

	public TMXTiledMap loadFromAsset(final String pAssetPath) throws TMXLoadException {
		try (InputStream in = this.mAssetManager.open(pAssetPath)) {
			final Element map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getDocumentElement();
			final int tileWidth = Integer.parseInt(map.getAttribute("tilewidth"));
			final int tileHeight = Integer.parseInt(map.getAttribute("tileheight"));
			final TMXTiledMap tiledMap = new TMXTiledMap();
			final NodeList layers = map.getElementsByTagName("layer");
			for (int i = 0; i < layers.getLength(); i++) {
				final Element layer = (Element) layers.item(i);
				// Only the layer's size is kept; AndEngine's loader also reads the tile data and
				// the tilesets.
				tiledMap.getTMXLayers().add(new TMXLayer(intAttribute(layer, "width") * tileWidth,
						intAttribute(layer, "height") * tileHeight));
			}
			final NodeList groups = map.getElementsByTagName("objectgroup");
			for (int i = 0; i < groups.getLength(); i++) {
				final Element group = (Element) groups.item(i);
				final TMXObjectGroup objectGroup = new TMXObjectGroup();
				final NodeList properties = group.getElementsByTagName("property");
				for (int j = 0; j < properties.getLength(); j++) {
					final Element property = (Element) properties.item(j);
					objectGroup.getTMXObjectGroupProperties().put(property.getAttribute("name"),
							property.getAttribute("value"));
				}
				final NodeList objects = group.getElementsByTagName("object");
				for (int j = 0; j < objects.getLength(); j++) {
					final Element object = (Element) objects.item(j);
					objectGroup.getTMXObjects().add(new TMXObject(intAttribute(object, "x"),
							intAttribute(object, "y"), intAttribute(object, "width"), intAttribute(object, "height")));
				}
				tiledMap.getTMXObjectGroups().add(objectGroup);
			}
			return tiledMap;
		} catch (final Exception e) {
			throw new TMXLoadException("Could not load TMX asset: " + pAssetPath, e);
		}
	}

	private static int intAttribute(final Element pElement, final String pName) {
		final String value = pElement.getAttribute(pName);
		return value.isEmpty() ? 0 : Math.round(Float.parseFloat(value));
	}
}
