// Plain stand-in for AndEngine GLES2: a sound effect that makes no sound.
package org.andengine.audio.sound;

public class Sound {
	/**
	 * Empty here; AndEngine plays the sound through its SoundPool.
	 */
	public void play() {
	}
}
