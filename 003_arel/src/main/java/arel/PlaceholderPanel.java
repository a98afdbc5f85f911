package arel;

import java.awt.Dimension;

// -------------------- 佔位面板 (Spacer panel that disables periodic updates) --------------------
class PlaceholderPanel extends InfoPanel2 {
	
	// -------------------- 參照資訊 (Outer Window Reference) --------------------
	final InfoWindow owner6; // 對所屬主視窗的參照（Reference to the owner window）
	
	// -------------------- 建構函式 (Constructor) --------------------
	PlaceholderPanel(InfoWindow mainWindow, String resourceKey, String iconPath, Dimension minimumSize) {
		super(resourceKey, iconPath, minimumSize);
		this.owner6 = mainWindow;
	}

	@Override
	public void updateContent() {
	// 此處不需更新內容 (No periodic content refresh needed)
	}
}
