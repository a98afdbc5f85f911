/*
 * Passes each document insert, remove and attribute change to the link detector's single edit
 * handler.
 */
package arel;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

// ------------------------------------------------------------------
// This class adapts the link detector for editing events
// ------------------------------------------------------------------

public class LinkDetectorDocumentListener implements DocumentListener
{
	private EditorPaneLinkDetector detector = null;
	
	public LinkDetectorDocumentListener(EditorPaneLinkDetector detector)
	{
		this.detector = detector;
	}
	
	public void insertUpdate(DocumentEvent e)
	{
		// Only insert errors are printed; failures on removal or attribute change are swallowed
		// silently.
		try
		{
			this.detector.onEditEvent(e);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	public void removeUpdate(DocumentEvent e)
	{
		try
		{
			this.detector.onEditEvent(e);
		}
		catch (Exception ex)
		{
			;
		}
	}
	public void changedUpdate(DocumentEvent e)
	{
		try
		{
			this.detector.onEditEvent(e);
		}
		catch (Exception ex)
		{
			;
		}
	}
	
	/**
	 * Once cleared, later events reach a null detector, and the catch blocks absorb the resulting
	 * NullPointerException.
	 */
	protected void clearDetector()
	{
		try
		{
			this.detector = null;
		}
		catch (Exception e)
		{
			;
		}
	}
}
