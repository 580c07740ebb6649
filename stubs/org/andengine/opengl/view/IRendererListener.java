// Plain stand-in for AndEngine GLES2: told of the GL surface, which this stand-in never makes.
package org.andengine.opengl.view;

public interface IRendererListener {
}
