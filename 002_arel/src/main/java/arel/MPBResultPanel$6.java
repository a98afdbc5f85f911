package arel;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JScrollPane;

class MPBResultPanel$6 extends JScrollPane {
	final MPBResultPanel resultPanel;

	MPBResultPanel$6(MPBResultPanel resultPanel, Component component) {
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
