package arel;

/**
 * The owner of QuitActionListener: quitting hands on to the program's own end (SeeUApplication.shutdown).
 */
class QuitHandler {

	QuitHandler() {
	}

	void quit() {
		SeeUApplication.shutdown();
	}
}
