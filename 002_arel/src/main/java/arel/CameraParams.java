/*
 * Holds a camera's position, target, up vector, orientation, two matrices, field of view, zoom,
 * viewport rectangle and two scene flags, with defaults set in the constructor. Setters for the
 * object fields call set or copyFrom on the object already held rather than replacing the
 * reference. copyFrom and clone go through the getters and setters, so the scene-flag fallback in
 * the getters also shapes copies. Each construction can bump the shared Config2.branchFlag, and
 * that flag in turn decides whether the scene-flag getters fall back to the viewport.
 */
package arel;

import arel.ui.JRFrame;

public class CameraParams {
	public Vector3 position;
	public Vector3 target;
	public Vector3 up;
	public Quaternion orientation;
	public Matrix4 ambient;
	public Matrix4 diffuse;
	public float fieldOfView;
	public int sceneFlagA;
	public int sceneFlagB;
	public float zoom;
	public int viewportX;
	public int viewportY;
	public int viewportWidth;
	public int viewportHeight;
	public CameraParams() {
		int flag = Config2.branchFlag;
		this.position = new Vector3(0.0f, 0.0f, 0.0f);
		this.target = Vector3.DEFAULT_TARGET;
		this.up = Vector3.DEFAULT_UP;
		this.orientation = new Quaternion();
		this.ambient = new Matrix4();
		this.diffuse = new Matrix4();
		this.fieldOfView = 0.3926991f;
		this.sceneFlagA = 0;
		this.sceneFlagB = 0;
		this.zoom = 1.0f;
		// Every instance made while JRFrame.sBranchFlag is true, each clone included, increments
		// Config2.branchFlag. Once that flag is nonzero, getSceneFlagA and getSceneFlagB stop
		// falling back to the viewport.
		if (JRFrame.sBranchFlag) {
			flag++;
			Config2.branchFlag = flag;
		}
	}
	/**
	 * Fields are copied in the order below inside one try. If anything throws, for example after
	 * releaseFields has nulled a field on either side, the remaining fields are silently left
	 * uncopied.
	 */
	public void copyFrom(final CameraParams other) {
		try {
			this.setPosition(other.getPosition());
			this.setTarget(other.getTarget());
			this.setUp(other.getUp());
			this.setOrientation(other.getOrientation());
			this.setAmbient(other.getAmbient());
			this.setDiffuse(other.getDiffuse());
			this.setFieldOfView(other.getFieldOfView());
			this.setZoom(other.getZoom());
			this.setViewportX(other.getViewportX());
			this.setViewportY(other.getViewportY());
			this.setViewportWidth(other.getViewportWidth());
			this.setViewportHeight(other.getViewportHeight());
			// Because the getters fall back, a source with sceneFlagB 0 and viewportX 40 gives
			// this object sceneFlagB 40 while Config2.branchFlag is 0.
			this.setSceneFlagB(other.getSceneFlagB());
			this.setSceneFlagA(other.getSceneFlagA());
		}
		catch (final Exception e) {}
	}
	@Override
	public Object clone() {
		// Builds a fresh default instance and fills it through copyFrom; super.clone is never
		// called.
		final CameraParams copy = new CameraParams();
		copy.copyFrom(this);
		return copy;
	}
	public void setPosition(final Vector3 value) {
		this.position.set(value);
	}
	/**
	 * Returns the held object itself, so callers share it with this instance.
	 */
	public Vector3 getPosition() {
		return this.position;
	}
	public void setTarget(final Vector3 value) {
		this.target.set(value);
	}
	public Vector3 getTarget() {
		return this.target;
	}
	public void setUp(final Vector3 value) {
		this.up.set(value);
	}
	public Vector3 getUp() {
		return this.up;
	}
	public void setOrientation(final Quaternion value) {
		this.orientation.set(value);
	}
	public Quaternion getOrientation() {
		return this.orientation;
	}
	public void setAmbient(final Matrix4 value) {
		this.ambient.copyFrom(value);
	}
	public Matrix4 getAmbient() {
		return this.ambient;
	}
	public void setDiffuse(final Matrix4 value) {
		this.diffuse.copyFrom(value);
	}
	public Matrix4 getDiffuse() {
		return this.diffuse;
	}
	public void setFieldOfView(final float fieldOfView) {
		this.fieldOfView = fieldOfView;
	}
	public float getFieldOfView() {
		return this.fieldOfView;
	}
	public void setZoom(final float zoom) {
		this.zoom = zoom;
	}
	public float getZoom() {
		return this.zoom;
	}
	public void setViewportX(final int viewportX) {
		this.viewportX = viewportX;
	}
	public int getViewportX() {
		return this.viewportX;
	}
	public void setViewportY(final int viewportY) {
		this.viewportY = viewportY;
	}
	public int getViewportY() {
		return this.viewportY;
	}
	public void setViewportWidth(final int viewportWidth) {
		this.viewportWidth = viewportWidth;
	}
	public int getViewportWidth() {
		return this.viewportWidth;
	}
	public void setViewportHeight(final int viewportHeight) {
		this.viewportHeight = viewportHeight;
	}
	public int getViewportHeight() {
		return this.viewportHeight;
	}
	public void setSceneFlagA(final int sceneFlagA) {
		this.sceneFlagA = sceneFlagA;
	}
	public void setSceneFlagB(final int sceneFlagB) {
		this.sceneFlagB = sceneFlagB;
	}
	/**
	 * While Config2.branchFlag is 0, a zero sceneFlagB reads as viewportX. For example, sceneFlagB
	 * 0 with viewportX 12 returns 12, while sceneFlagB 5 returns 5.
	 */
	public int getSceneFlagB() {
		if (Config2.branchFlag == 0) {
			if (this.sceneFlagB == 0) {
				return this.viewportX;
			}
		}
		return this.sceneFlagB;
	}
	/**
	 * Same rule on the other axis: with Config2.branchFlag 0, a zero sceneFlagA reads as
	 * viewportY.
	 */
	public int getSceneFlagA() {
		if (Config2.branchFlag == 0) {
			if (this.sceneFlagA == 0) {
				return this.viewportY;
			}
		}
		return this.sceneFlagA;
	}
	@Override
	protected void finalize() throws Throwable {
		try {
			this.releaseFields();
		}
		finally {
			// The finally makes the superclass finalizer run even if releaseFields throws.
			super.finalize();
		}
	}
	/**
	 * After this, the object-field setters throw NullPointerException, and copyFrom into or out of
	 * this instance stops at the first such field.
	 */
	public void releaseFields() {
		try {
			this.position = null;
			this.target = null;
			this.up = null;
			this.orientation = null;
			this.ambient = null;
			this.diffuse = null;
		}
		catch (final Exception e) {}
	}
}
