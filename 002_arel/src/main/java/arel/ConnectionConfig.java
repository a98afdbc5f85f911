package arel;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Stands in for the missing connection panel that QueueWorkerThread and RequestFocusThread use: written from those
 * callers only. It holds the call session it connects, whether a connection runs, and shows the status text it is
 * given; the update key and the current settings it hands on are shared.
 */
class ConnectionConfig extends JPanel {

	// QueueWorkerThread
	static String updateKey = "";
	private static Object settings = null;

	private final JLabel statusLabel = new JLabel();
	private CallSession connector = null;
	private boolean running = false;

	ConnectionConfig(CallSession connector) {
		this.connector = connector;
		add(statusLabel);
	}

	static Object currentSettings() {
		return settings;
	}

	// RequestFocusThread
	static void setRunning(ConnectionConfig config, boolean running) {
		config.running = running;
	}

	static CallSession getConnector(ConnectionConfig config) {
		return config.connector;
	}

	void setStatus(String status) {
		statusLabel.setText(status);
	}
}
