/*
 * Runs a download of the content's search request on its own thread, with a StopTimerAction built
 * from 10000 and the same request; exceptions are printed.
 */
package arel;

class SearchContactThread extends Thread {
    final SearchContactContent content;

	SearchContactThread(SearchContactContent searchView) {
		super();
		content=searchView;
	}

	@Override
	public void run() {
		try {
			DownloadManager.getInstance().download(SearchContactContent.getSearchRequest(content), new StopTimerAction(10000,SearchContactContent.getSearchRequest(content)));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
