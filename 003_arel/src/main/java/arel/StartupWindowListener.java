package arel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// -------------------- 啟動視窗監聽器 (Handles actions when the startup window is opened) --------------------
class StartupWindowListener extends WindowAdapter {
	
	// -------------------- 成員變數 (Fields) --------------------
	final MainWindow owner;  // 所屬的主視窗 (Reference to the main window owner)
	
	// -------------------- 建構函式 (Constructor) --------------------
	StartupWindowListener(MainWindow mainWindow) {
		super();
		this.owner = mainWindow;  // 初始化主視窗
	}
	
	// -------------------- 視窗事件處理 (Window Event Handling) --------------------
	@Override
	public void windowOpened(WindowEvent event) {
		try {
			new StartupThread(this, lookupKey).start();  // 啟動執行緒 (Start a thread)
		} catch (Exception e) {}
	}
	
	// -------------------- 靜態查找鍵 (Static Lookup Key) --------------------
	private static final String lookupKey = "".intern();  // 查找鍵 (Static key for thread operation)
}
