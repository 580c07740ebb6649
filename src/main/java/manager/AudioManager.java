/*
 * Loads the game's background tracks and short effect sounds once, in the constructor, and exposes
 * them as public fields for other code to play. Tracks are created through the engine's music
 * manager and effects through its sound manager.
 */
package manager;

import iplay.subway.bird.BallBalance;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

@SuppressWarnings("deprecation")
public class AudioManager {
	
	//BG Music
	public Music bgMusic;
	public Music menuBgMusic;
	public Music deerRun;

	//Effect Sounds
	public Sound level_failed;
	public Sound dash;
	public Sound stone;
	public Sound jump;
	
	public AudioManager(BallBalance game) {
		// Both factories keep this base path globally, so every later createMusicFromAsset or
		// createSoundFromAsset call, here or elsewhere, resolves a name such as bg.ogg to
		// sound/bg.ogg.
		MusicFactory.setAssetBasePath("sound/");
		SoundFactory.setAssetBasePath("sound/");
        try {
                bgMusic = MusicFactory.createMusicFromAsset(
                                game.getEngine().getMusicManager(), game,
                                "bg.ogg");
                menuBgMusic = MusicFactory.createMusicFromAsset(
                                game.getEngine().getMusicManager(), game,
                                "Menu.ogg");
                deerRun = MusicFactory.createMusicFromAsset(
                                game.getEngine().getMusicManager(), game,
                                "Deer_Run.ogg");
                
                level_failed = SoundFactory.createSoundFromAsset(
                                game.getEngine().getSoundManager(), game, "Level_Failed.ogg");
                dash = SoundFactory.createSoundFromAsset(
                                game.getEngine().getSoundManager(), game, "Dash.ogg");
                stone = SoundFactory.createSoundFromAsset(
                                game.getEngine().getSoundManager(), game, "Coins.wav");
                jump = SoundFactory.createSoundFromAsset(
                                game.getEngine().getSoundManager(), game, "Jump.ogg");
                
        } catch (final IllegalStateException e) {
                // Loading stops at the first failure, so the field being loaded and every field
                // after it stay null; callers must check for null before playing.
                e.printStackTrace();
        } catch (final IOException e) {
                e.printStackTrace();
        }

	}
}
