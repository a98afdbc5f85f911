package arel;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;

// -------------------- 鍵盤快捷鍵管理器 (Keyboard Shortcut Manager) --------------------
public class KeyShortcutManager {
	
	// -------------------- 變數 (Variables) --------------------
	private Toggleable target = null;  // 設置為 Toggleable 對象
	private boolean enabled = false;  // 是否啟用快捷鍵
	private static KeyShortcutManager instance = null;  // 單例實例

	// -------------------- 獲取單例 (Get Singleton Instance) --------------------
	public static KeyShortcutManager getInstance() {
		if (instance == null) {
			instance = new KeyShortcutManager();  // 如果尚未創建實例，創建新實例
		}
		return instance;
	}

	// -------------------- 構造函數 (Constructor) --------------------
	private KeyShortcutManager() {
		try {
			// 獲取焦點管理器並註冊快捷鍵事件監聽器
			KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new KeyDispatcher(this));
		} catch (Exception e) {}
	}

	// -------------------- 處理按鍵事件的方法 (Handle Key Event) --------------------
	private void handleKeyEvent(KeyEvent event) {
		try {
			// 只有當啟用並且目標組件存在並且事件為按鍵按下時才處理
			if (enabled && target != null && event.getID() == KeyEvent.KEY_PRESSED) {
				if (event.getKeyCode() == KeyEvent.VK_F1) {
					if (!target.isActive()) {
						return;
					}
					target.open();
					if (Constants2.flowFlag == 0) {
						return;
					}
				}
				// 當按下 Escape 鍵且系統忙碌時關閉目標
				if (event.getKeyCode() == KeyEvent.VK_ESCAPE && target.isBusy()) {
					target.close();
				}
			}
		} catch (Exception e) {}
	}

	// -------------------- 設置目標 (Set Target) --------------------
	// 設置目標為 Toggleable 對象
	public void setTarget(Toggleable toggleable) {
		try {
			this.target = toggleable;  // 設置目標對象
			this.enabled = true;  // 啟用快捷鍵
		} catch (Exception e) {}
	}

	// -------------------- 清除目標 (Clear Target) --------------------
	// 清除目標對象
	public void clearTarget(Toggleable toggleable) {
		try {
			this.enabled = false;  // 禁用快捷鍵
			// 如果目標為 toggleable，則清除目標
			if (target != null && toggleable != null && target == toggleable) {
				target = null;  // 清除目標對象
			}
		} catch (Exception e) {
			e.printStackTrace();  // 捕捉並列印例外
		}
	}

	// -------------------- 按鍵事件分發 (Key Event Dispatch) --------------------
	// 供分發器呼叫的靜態方法
	static void dispatchKeyEvent(KeyShortcutManager manager, KeyEvent event) {
		// 將 KeyEvent 傳遞給 handleKeyEvent 方法
		manager.handleKeyEvent(event);
	}
}
