// Plain stand-in for AndEngine GLES2: the vertex buffer manager; there is no GL, so it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
