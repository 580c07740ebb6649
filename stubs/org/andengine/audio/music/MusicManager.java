// Plain stand-in for AndEngine GLES2: the engine's music manager; the stand-in plays nothing.
package org.andengine.audio.music;

/**
 * Empty here; AndEngine's MusicManager keeps the loaded tracks and their volume.
 */
public class MusicManager {
}
