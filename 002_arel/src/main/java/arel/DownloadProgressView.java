package arel;

/**
 * Receives download progress as a current value against a maximum, plus whether the view is shown.
 */
public interface DownloadProgressView {
	void setDownloadProgressValues(int value, int maxValue);

	void setDownloadProgressValue(int value);

	void setVisible(boolean visible);
}
