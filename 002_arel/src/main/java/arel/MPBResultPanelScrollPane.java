package arel;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JScrollPane;

class MPBResultPanelScrollPane extends JScrollPane {
	final MPBResultPanel resultPanel;

	MPBResultPanelScrollPane(MPBResultPanel resultPanel, Component component) {
		super(component);
		this.resultPanel = resultPanel;
	}
	
	@Override
	public void paintComponent(Graphics g) {
		MPBResultPanel.paintBackground(this.resultPanel, g, this.getWidth(), this
				.getHeight());
		super.paintComponent(g);
	}
}
