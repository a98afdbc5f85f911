package arel;

/** Told by the model of a found-friends list which page of its results it shows. */
public interface SearchResultListener {

	/** Shows or hides the links to the other pages. */
	void setSearchControllerVisible(boolean visible);

	/** Page {@code pageIndex} shows the results up to {@code cursorIndex} of {@code countPages}. */
	void showIntervalResults(int pageIndex, int cursorIndex, int countPages, int pageSize);
}
