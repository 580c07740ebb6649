// Plain stand-in for AndEngine GLES2 (no GL): the entity type; Entity is its one implementation.
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	float[] getSceneCenterCoordinates();
}
