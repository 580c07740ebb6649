// Plain stand-in for AndEngine GLES2: the engine's sound manager; the stand-in plays nothing.
package org.andengine.audio.sound;

/**
 * Empty here; AndEngine's SoundManager holds the SoundPool.
 */
public class SoundManager {
}
