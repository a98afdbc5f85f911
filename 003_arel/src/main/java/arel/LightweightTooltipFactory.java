package arel;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class LightweightTooltipFactory extends TextField {
	
	// -------------------- 成員變數（Member Variables） --------------------
	final ActionPanel3 owner; // 關聯的 ActionPanel3 實例（Associated ActionPanel3 instance）
	final MainWindow window; // 關聯的 MainWindow 實例（Associated MainWindow instance）

	// -------------------- 構造函數（Constructor） --------------------
	LightweightTooltipFactory(ActionPanel3 actionPanel, MainWindow mainWindow) {
		super ();
		this.owner = actionPanel; // 初始化 ActionPanel3 實例（Initialize ActionPanel3 instance）
		this.window = mainWindow; // 初始化 MainWindow 實例（Initialize MainWindow instance）
	}
	 
	// -------------------- 創建工具提示（Create Tooltip） --------------------
	@Override
	public JToolTip createToolTip() { // 創建輕量級工具提示（Creates a lightweight tooltip）
		// 啟用輕量級彈出式工具提示（Enable lightweight popup tooltips）
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
		 
		// 由父類建立工具提示（Let the superclass create the tooltip）
		return super.createToolTip();
	}
}
