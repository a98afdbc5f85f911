package arel;

import arel.ui.MessengerImageLabel;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The base of the settings window's pages: a panel its page lays out by bounds (no layout), with the
 * page's title picture and title, the fonts of its texts, and the section titles it is split into.
 * Each page shows its stored values (loadData) and keeps them in the Registry (saveData).
 */
public abstract class SettingsPanel extends JPanel implements ChangeTrackedSettings, CellStyleable
{
	public static int guardFlag = 0;
	public static int mode = 0;

	protected LanguageManager langAppServer = LanguageManager.getInstance();

	protected MessengerImageLabel lblTitleImage = null;
	protected MessengerLabel lblTitle = null;

	protected Font lblFont = Theme.DEFAULT_FONT;
	protected Font lblTitlePanelFont = Theme.TITLE_FONT.deriveFont(16f);
	protected Color lblTitlePanelForeground = Theme.TITLE_FOREGROUND;
	protected Font lblSectionFont = Theme.SECTION_FONT;

	public SettingsPanel(LayoutManager layout)
	{
		super(layout);
		try
		{
			setBackground(Theme.BACKGROUND_COLOR);
			setFont(lblFont);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/** The language table of the page's texts: the settings window's pages have none of their own. */
	public String getApplicationKey()
	{
		return null;
	}

	/**
	 * @return the title of one section of the page: bold, over a line the width of the page
	 */
	protected MessengerLabel getTitleLabel(String text, String textKey)
	{
		MessengerLabel label = new MessengerLabel(text, textKey, getApplicationKey());
		try
		{
			label.setFont(lblSectionFont);
			label.setForeground(Theme.TITLE_COLOR);
			label.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Theme.TITLE_BORDER_COLOR));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return label;
	}

	/** Lays the page's parts out again (after its texts changed). */
	public void resize()
	{
	}

	/** Takes the texts of the page's parts from the current language. */
	public void applyLanguage()
	{
		try
		{
			Component[] parts = getComponents();
			for(int i = 0; i < parts.length; i++)
			{
				if(parts[i] instanceof LanguageListener)
					((LanguageListener)parts[i]).changeLanguage(getApplicationKey());
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
