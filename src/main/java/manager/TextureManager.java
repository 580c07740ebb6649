/*
 * Holds the texture regions and fonts for the loading screen, the menu and the game scene, and
 * fills each group when its load method is called. Each load method first points the shared atlas
 * region factory at that group's asset folder and then loads every image through Utility, so file
 * names are relative to that folder. Fields stay null until the method that assigns them has run,
 * and calling a method again replaces its regions with newly loaded ones.
 */
package manager;

import common.Utility;

import iplay.subway.bird.BallBalance;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class TextureManager {
        private BallBalance game;

        public TextureManager(BallBalance game){
                this.game = game;
        }
        /** Game Scene Texture------------------------------------------------------------------------------ */
        public ITiledTextureRegion deerITiledTextureRegion ;
        public ITiledTextureRegion coinsITiledTextureRegion ;
        public ITextureRegion backParallaxITextureRegion;
        public ITextureRegion pausebtnRegion;
        public ITextureRegion gamepausescreen;
        public ITextureRegion chain;
        
        /**Menu Screen Texture---------------------------------------------------------------------------*/
        public ITextureRegion menuBgRegion;
        public ITextureRegion levelRegion;
        public ITextureRegion playButtonITextureRegion;
        public ITextureRegion rateButtonITextureRegion;
        public ITextureRegion moreButtonITextureRegion;
        public ITextureRegion missionActiveRegion;
        public ITextureRegion missionDisActiveRegion;
        public ITextureRegion switchActiveBtnRegion;
        public ITextureRegion switchUnactiveBtnRegion;
        public ITiledTextureRegion soundITiledTextureRegion;
        public ITextureRegion leftarrow;
        public ITextureRegion rightarrow;

        /**Loading Texture------------------------------------------------------------------------------*/
        public ITextureRegion loadingBgRegion;

        /**
         * Of these fonts, only gameSceneText is assigned in this class, by loadGameTexture.
         */
        public Font gameSceneText;
        public Font finalScoreFont;

        public Font tryScoreTextFont;

        public Font powerDesFont;

        /**Load Game Texture */
        public void loadGameTexture() {
                // The base path is static on the factory, so it must be set before each batch.
                // Without it, these names would resolve against whatever folder the last load
                // method chose.
                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/");
                deerITiledTextureRegion = Utility.loadTiledTexture(1024, 1024, 4, 4, "p1.png", game);
                backParallaxITextureRegion = Utility.loadTexture(1024, 1024, "back.png", game);
                coinsITiledTextureRegion = Utility.loadTiledTexture(1024, 1024, 3, 3, "modak.png", game);
                pausebtnRegion = Utility.loadTexture(512, 256, "pause.png", game);
                gamepausescreen = Utility.loadTexture(1024, 1024, "gamepausedScreen.png", game);
                gameSceneText = Utility.loadFont(50, -1, game);
        }

        /**Load Menu Screen Texture*/
        public void loadMenuTexture() {
                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("menu/");

                // Names may include subfolders, so this one resolves to menu/bg/homescreen.jpg.
                menuBgRegion = Utility.loadTexture(1024, 1024, "bg/homescreen.jpg", game);
                levelRegion = Utility.loadTexture(1024, 1024, "bg/levelselect.png", game);
                playButtonITextureRegion = Utility.loadTexture(1024, 1024, "play.png", game);
                rateButtonITextureRegion = Utility.loadTexture(1024, 1024, "rate.png", game);
                moreButtonITextureRegion = Utility.loadTexture(1024, 1024, "more.png", game);
                missionActiveRegion = Utility.loadTexture(1024, 1024, "mission_active_btn.png", game);
                missionDisActiveRegion = Utility.loadTexture(1024, 1024, "mission_disactive_btn.png", game);
                switchActiveBtnRegion = Utility.loadTexture(1024, 1024, "switch_active_btn.png", game);
                switchUnactiveBtnRegion = Utility.loadTexture(1024, 1024, "switch_unactive_btn.png", game);
                soundITiledTextureRegion = Utility.loadTiledTexture(1024, 1024, 2, 1, "sound.png", game);
                leftarrow = Utility.loadTexture(1024, 1024, "arrow1.png", game);
                rightarrow = Utility.loadTexture(1024, 1024, "arrow2.png", game);
                // chain is loaded from the menu folder, so game code that uses it needs
                // loadMenuTexture to have run first.
                chain = Utility.loadTexture(1024, 1024, "chain.png", game);
        }

        /**Load Loading Screen Texture
         */
        public void loadLoadingTexture() {
                BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("loading/");
                // This resolves to loading/bg/splashscreen.jpg and is the only region this method
                // sets.
                loadingBgRegion = Utility.loadTexture(1024, 1024, "bg/splashscreen.jpg", game);
        }

}
