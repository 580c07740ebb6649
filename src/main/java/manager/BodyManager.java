/*
 * Reads physics body outlines from an XML asset into a map keyed by body name, then builds Box2D
 * bodies from those outlines on demand. loadBodyData must run before createBody, because
 * createBody looks the name up in the map that loading fills. Parsing is event driven: each
 * element handler creates a list or appends to one held in a field. A body owns fixtures, a
 * fixture owns polygons and a polygon owns vertices, and that nesting is kept only by the order in
 * which elements arrive. createBody walks this tree, scales pixel coordinates to metres and adds
 * one fixture per polygon.
 */
package manager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import common.Constants;

import iplay.subway.bird.BallBalance;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.SAXUtils;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.xml.sax.Attributes;

import parsing.BodyFixture;
import parsing.BodyPolygon;
import parsing.BodyVertex;
import parsing.ParseBody;

public class BodyManager {
        private BallBalance game;
        private Scene mScene;
        /**
         * Maps a name to its parsed body. It is created anew when a bodies element is read, so
         * reloading discards earlier data, and a repeated body name replaces the earlier entry.
         */
        private HashMap<String, ParseBody> bodyDataMap;
        /**
         * These three fields always point at the list most recently opened at each level of the
         * XML. Child handlers append into them, so they only mean anything while a load is
         * running.
         */
        private ArrayList<BodyFixture> bodyFixtureList;
        private ArrayList<BodyPolygon> bodyPolygonList;
        private ArrayList<BodyVertex> bodyVertexList;

        /**
         * Physics Body Manager constructor
         * 
         * @param game
         *                  activity context of game
         * @param mScene
         *                  current scene
         */
        public BodyManager(BallBalance game, Scene mScene) {
                this.game = game;
                this.mScene = mScene;
        }

        /**
         * Load body data from xml file
         * 
         * @param path
         *                  path of xml file of physics bodies
         */
        public void loadBodyData(String path) {
                final LevelLoader levelLoader = new LevelLoader();

                // The root element resets the map and returns the scene as its entity. A body
                // element that came before any bodies element would find the map null.
                levelLoader.registerEntityLoader("bodies",
                                new IEntityLoader() {
                                        @Override
                                        public IEntity onLoadEntity(
                                                        final String pEntityName,
                                                        final Attributes pAttributes) {
                                                bodyDataMap = new HashMap<String, ParseBody>();
                                                return mScene;
                                        }
                                });
                levelLoader.registerEntityLoader("body", new IEntityLoader() {
                        @Override
                        public IEntity onLoadEntity(final String pEntityName,
                                        final Attributes pAttributes) {
                                // The fixture list is linked into the ParseBody before any fixture
                                // element is read, so later fixture elements fill it by reference.
                                bodyFixtureList = new ArrayList<BodyFixture>();
                                String name = SAXUtils.getAttribute(
                                                pAttributes, "name", "");
                                ParseBody bodyData = new ParseBody();
                                bodyData.setName(name);
                                bodyData.setFixtureList(bodyFixtureList);
                                // A missing name attribute gives the empty string as the key.
                                bodyDataMap.put(name, bodyData);
                                return new Entity();
                        }
                });
                levelLoader.registerEntityLoader("fixture",
                                new IEntityLoader() {
                                        @Override
                                        public IEntity onLoadEntity(
                                                        final String pEntityName,
                                                        final Attributes pAttributes) {
                                                BodyFixture bodyFixture = new BodyFixture();
                                                // Each fixture element starts its own polygon list,
                                                // so the polygons that follow attach to this fixture
                                                // until the next fixture element.
                                                bodyPolygonList = new ArrayList<BodyPolygon>();
                                                bodyFixture
                                                                .setPolygonList(bodyPolygonList);
                                                bodyFixtureList
                                                                .add(bodyFixture);
                                                return new Entity();
                                        }
                                });
                levelLoader.registerEntityLoader("polygon",
                                new IEntityLoader() {
                                        @Override
                                        public IEntity onLoadEntity(
                                                        final String pEntityName,
                                                        final Attributes pAttributes) {
                                                // The vertices that follow go into this list until
                                                // the next polygon element starts a new one.
                                                bodyVertexList = new ArrayList<BodyVertex>();
                                                BodyPolygon bodyPolygon = new BodyPolygon();
                                                bodyPolygon
                                                                .setVertexList(bodyVertexList);
                                                bodyPolygonList
                                                                .add(bodyPolygon);
                                                return new Entity();
                                        }
                                });
                levelLoader.registerEntityLoader("vertex", new IEntityLoader() {
                        @Override
                        public IEntity onLoadEntity(final String pEntityName,
                                        final Attributes pAttributes) {
                                BodyVertex vertex = new BodyVertex();
                                // A missing x or y becomes 0. Values stay in pixels here and are
                                // scaled only in createBody.
                                vertex.setX(SAXUtils.getFloatAttribute(
                                                pAttributes, "x", 0));
                                vertex.setY(SAXUtils.getFloatAttribute(
                                                pAttributes, "y", 0));
                                bodyVertexList.add(vertex);
                                return new Entity();
                        }
                });

                try {
                        // An IOException is only printed, and the map keeps whatever was parsed
                        // before the failure.
                        levelLoader.loadLevelFromAsset(game.getAssets(), path);
                } catch (IOException e) {
                        e.printStackTrace();
                }
        }

        /**
         * Create Body at given position using body name
         * 
         * @param position
         *                  X, Y position
         * @param bodyName
         *                  body name
         * @param angle
         *                  body angle
         * @param mPhysicsWorld
         *                  current physics world
         * @param fixtureDef
         *                  FixtureDef for individual body
         * @return Physics body
         */
        public Body createBody(Vector2 position, String bodyName, float angle,
                        PhysicsWorld mPhysicsWorld, FixtureDef fixtureDef) {
                // Bodies are always dynamic, and the angle argument is taken in degrees, so 90
                // becomes about 1.5708 radians.
                BodyDef bodyDef = new BodyDef();
                bodyDef.angle = (float) Math.toRadians(angle);
                bodyDef.type = BodyDef.BodyType.DynamicBody;
                // The position is given in pixels and divided by the pixel-to-metre ratio. If that
                // ratio were 32, a position of (64, 96) would place the body at (2, 3) metres.
                bodyDef.position.set(position.x / Constants.PIXEL_TO_METER_RATIO_DEFAULT,
                                position.y / Constants.PIXEL_TO_METER_RATIO_DEFAULT);

                // bodyName must be a key loaded by loadBodyData. An unknown name gives null here,
                // and the loop below then throws a NullPointerException.
                ParseBody bodyData = bodyDataMap.get(bodyName);

                Body body = mPhysicsWorld.createBody(bodyDef);
                for (BodyFixture bodyFixture : bodyData.getFixtureList()) {
                        for (BodyPolygon bodyPolygon : bodyFixture
                                        .getPolygonList()) {
                                // Each polygon becomes one PolygonShape. Its vertices are scaled
                                // the same way as the position and are relative to the body
                                // origin.
                                Vector2[] vectorArray = new Vector2[bodyPolygon
                                                .getVertexList().size()];
                                int count = 0;
                                for (BodyVertex bodyVertex : bodyPolygon
                                                .getVertexList()) {
                                        vectorArray[count++] = new Vector2(
                                                        bodyVertex.getX() / Constants.PIXEL_TO_METER_RATIO_DEFAULT,
                                                        bodyVertex.getY() / Constants.PIXEL_TO_METER_RATIO_DEFAULT);
                                }
                                PolygonShape polygonShape = new PolygonShape();
                                polygonShape.set(vectorArray);
                                // This overwrites the caller's FixtureDef. After return, its shape
                                // is the last polygon built, already disposed.
                                fixtureDef.shape = polygonShape;
                                // Every fixture gets the same density, friction and other settings
                                // from the caller's FixtureDef; only the shape differs.
                                body.createFixture(fixtureDef);
                                // Box2D copies the shape into the fixture, so the native shape can
                                // be freed right after createFixture.
                                polygonShape.dispose();
                        }
                }
                // The body has already been added to mPhysicsWorld by the time it is returned.
                return body;
        }

}
