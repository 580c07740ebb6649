/*
 * Parses a level XML asset from the game folder into a flat list of Child records, one per child
 * element, each holding type, position, size and rotation. Each call builds a new LevelLoader and
 * returns the list that the parse filled.
 */
package manager;

import iplay.subway.bird.BallBalance;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.util.SAXUtils;
import org.andengine.util.debug.Debug;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.xml.sax.Attributes;

import parsing.Child;

public class LevelManager {
        private BallBalance game;
        /**
         * Filled during a parse and returned by loadLevel. A level element replaces this field
         * with a new list on each call, so a list returned earlier is not changed by later loads.
         */
        private ArrayList<Child> childList;

        public LevelManager(BallBalance game) {
                this.game = game;
        }


        public ArrayList<Child> loadLevel(String path) {
                final LevelLoader levelLoader = new LevelLoader();
                // Paths are relative to game/, so loadLevel("level1.xml") reads game/level1.xml
                // from the assets.
                levelLoader.setAssetBasePath("game/");

                levelLoader.registerEntityLoader("level", new IEntityLoader() {
                        @Override
                        public IEntity onLoadEntity(String pEntityName,
                                        Attributes pAttributes) {
                                // The list is created here, so child elements must come after a
                                // level element. Neither handler returns an entity, because only
                                // the data is wanted.
                                childList=new ArrayList<Child>();
                                return null;
                        }
                });
                levelLoader.registerEntityLoader("child", new IEntityLoader() {
                        @Override
                        public IEntity onLoadEntity(String pEntityName,
                                        Attributes pAttributes) {
                        	Child child = new Child();
                        	// An absent attribute gives an empty type, or 0 for each number.
                        	child.setType(SAXUtils.getAttribute(pAttributes, "type", ""));
                        	child.setX(SAXUtils.getFloatAttribute(pAttributes, "x", 0));
                        	child.setY(SAXUtils.getFloatAttribute(pAttributes, "y", 0));
                        	child.setWidth(SAXUtils.getFloatAttribute(pAttributes, "width", 0));
                        	child.setHeight(SAXUtils.getFloatAttribute(pAttributes, "height", 0));
                        	child.setRotation(SAXUtils.getFloatAttribute(pAttributes, "rotation", 0));
                        	childList.add(child);
                                return null;
                        }
                });
                try {
                        levelLoader.loadLevelFromAsset(game.getAssets(), path);

                } catch (final IOException e) {
                        // On IOException this logs and returns null, never a partly filled list
                        // or the list from an earlier call.
                        Debug.e(e);
                        childList = null;
                }
 
                return childList;
        }

}
