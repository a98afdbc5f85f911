package arel;

import java.awt.Point;

import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Panel with the table of files whose rows can be dragged; its mouse listeners, filters and tasks
 * reach it through the static hooks below. guard and flowFlag are the shared
 * branch switches its users read; none is set, so each stays off.
 */
class DragController extends JPanel
{
	static int guard;
	static int flowFlag;

	private final JTable table = new JTable();
	private Point pressPoint = null;
	private Point dragPoint = null;

	DragController()
	{
		super();
		table.addMouseMotionListener(new MouseMoveHandler2(this));
	}

	static JTable getTable(DragController c)
	{
		return c.table;
	}

	String getLanguage()
	{
		return LanguageManager.getInstance().getLanguage();
	}

	static void onPress(DragController c, Point p)
	{
		c.pressPoint = p;
	}

	static void onRelease(DragController c, Point p)
	{
		c.pressPoint = null;
		c.dragPoint = null;
		c.repaint();
	}

	static void onExit(DragController c)
	{
		c.dragPoint = null;
		c.repaint();
	}

	static void handleMouseMove(DragController c, Point p)
	{
		if (c.pressPoint != null)
		{
			c.dragPoint = p;
			c.repaint();
		}
	}

	static void flush(DragController c)
	{
		((javax.swing.table.AbstractTableModel)c.table.getModel()).fireTableDataChanged();
	}

	static void invoke(DragController c)
	{
		c.repaint();
	}
}
