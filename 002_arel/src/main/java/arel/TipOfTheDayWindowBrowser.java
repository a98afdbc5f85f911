package arel;

import browserlauncher.BrowserLauncher;

import os.ui.Safari;

	/**
	 * Embedded Web browser.
	 */
	class TipOfTheDayWindowBrowser extends Safari {

		private final static String threadName;
		static {
			StringBuilder sb = new StringBuilder("");
			for (int x = 0, i = sb.length(); x < i; x++) {
				sb.setCharAt(
						x,
						(char) (sb.charAt(x) ^ (x % 5 == 0 ? 'G'
								: x % 5 == 1 ? '\r' : x % 5 == 2 ? '_'
										: x % 5 == 3 ? ')' : 'B')));
			}
			threadName = sb.toString().intern();
		}

		@Override
		protected void onRequestToOpenExternalWindow(final String url) {
			try {
				if (!ControlFlags.skipChecks && url == null)
					return;

				BrowserLauncher.openURL(url);
			} catch (Exception ex) {
			}
		}

		@Override
		/**
		 * See Safari API doc for details.
		 */
		protected void onPageLoaded(String url) {
			try {
				boolean done = TipOfTheDayWindow.isPageLoadDone(outer);
				if (!ControlFlags.skipChecks) {
					if (done)
						return;

					TipOfTheDayWindow.setPageLoadDone(outer, true);
				}

				new EnableFocusThread(this, threadName).start();
			} catch (Exception ex) {
			}
		}
		final TipOfTheDayWindow outer;

		TipOfTheDayWindowBrowser(TipOfTheDayWindow parent) {

			outer = parent;
		}
	}
