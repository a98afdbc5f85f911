/*
 * Contract for a progress display that can be sized, given a width, and shown or hidden.
 */
package arel;

public interface ProgressDialog {


	public abstract void setDimensions(final int length, final int width);


	public abstract void setWidth(int offsetX);


	public abstract void setVisible(boolean visible);


}
