package arel;

import javax.swing.JPanel;

/** The panel that owns a results table (ColumnRendererTable4 keeps it). */
class ResultPanel extends JPanel
{
}
