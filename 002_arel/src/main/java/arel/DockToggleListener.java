/*
 * Callback that passes a boolean result to SendFilesPanel.onContactListOperationEvent first and
 * then toggles the panel's dock window.
 */
package arel;

class DockToggleListener implements BoolCallback {
		final SendFilesPanel panel;
		DockToggleListener(SendFilesPanel sendFilesPanel) {
			super();
			panel = sendFilesPanel;
		}
		public void onResult(boolean result) {
				SendFilesPanel.onContactListOperationEvent(panel, result);
				panel.toggleDockWindow();
		}
}
