/*
 * Panel that paints its Refreshable owner's background image stretched over its whole area, drawn
 * on top of the normal JPanel background and laid out with the manager given at construction.
 */
package arel;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

// -------------------- 背景圖像面板 --------------------
class BackgroundImagePanel extends JPanel {
	
	// -------------------- 變數 --------------------
	final Refreshable owner;  // 擁有該面板的更新管理器
	
	// -------------------- 構造函數 --------------------
	BackgroundImagePanel(Refreshable refreshable, LayoutManager manager) {
		super(manager);  // 繼承 JPanel 的佈局管理器
		this.owner = refreshable;  // 設置擁有管理器
	}
	
	// -------------------- 繪製組件 --------------------
	@Override
	public void paintComponent(Graphics graphics) {
		try {
			// 先呼叫父類別的 paintComponent 方法繪製底色，背景圖像再畫在其上
			super.paintComponent(graphics);
			// 如果擁有管理器中的背景圖像不為空，則繪製
			if (Refreshable.backgroundImage(this.owner) != null) {
				// Drawing to getWidth and getHeight scales the image to the panel's current size
				// on every repaint; any painting exception is swallowed, leaving the plain
				// background.
				graphics.drawImage(Refreshable.backgroundImage(this.owner), 0, 0, this.getWidth(), this.getHeight(), null);  // 繪製背景圖像，並根據面板大小進行調整
			}
		} catch (Exception e) {
			// 捕捉並忽略異常
		}
	}
}
