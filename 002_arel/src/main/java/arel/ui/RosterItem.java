/*
 * A roster entry that holds icons, a type, an index and a label whose shown text comes from the
 * language manager. The constructors look up the source text and fall back to alternativeText when
 * RDialog.currentState is nonzero or when the lookup is null or blank. updateText later translates
 * the source text into a given language. clear, which finalize also runs, drops the icons and
 * texts.
 */
package arel.ui;

import arel.LanguageManager;

import javax.swing.ImageIcon;

class RosterItem
{

  /**
   * A single LanguageManager is shared by all items and fetched when the class loads.
   */
  private static LanguageManager languageManager = LanguageManager.getInstance();
  public ImageIcon icon;
  public ImageIcon hoverIcon;
  private String sourceText;
  public String displayText;
  public short type;
  public int index;


  public RosterItem(short type, ImageIcon icon, String text, String alternativeText)
  {
    int dialogState = RDialog.currentState;

    // The fields are reset before the arguments are assigned; the -1 type is then overwritten, and
    // index stays 0.
    this.icon = null;
    this.hoverIcon = null;
    this.sourceText = null;
    this.displayText = null;
    this.type = -1;
    this.index = 0;

    this.type = type;
    this.icon = icon;
    sourceText = text;
    displayText = languageManager.getString(sourceText);

    // Если определенно пустое значение, то устанавливаем значение по программному коду
    if ((dialogState != 0) || (displayText == null) || (dialogState != 0) || (displayText.trim().length() == 0))
      displayText = alternativeText;
  }

  public RosterItem(short type, ImageIcon icon, ImageIcon hoverIcon, String text, String alternativeText)
  {
    int dialogState = RDialog.currentState;

    this.icon = null;
    this.hoverIcon = null;
    this.sourceText = null;
    this.displayText = null;
    this.type = -1;
    this.index = 0;

    this.type = type;
    this.icon = icon;
    this.hoverIcon = hoverIcon;
    sourceText = text;
    displayText = languageManager.getString(sourceText);

    // Если определенно пустое значение, то устанавливаем значение по программному коду
    if ((dialogState != 0) || (displayText == null) || (dialogState != 0) || (displayText.trim().length() == 0))
      displayText = alternativeText;
  }

  public void updateText(String lang)
  {
    int dialogState = RDialog.currentState;
    try
    {

      String s = sourceText;

      if (dialogState == 0)
      {
        if (s == null)
          return;

        // With state 0, the source key is translated into lang; a null or blank result, such as "
        // ", leaves displayText unchanged.
        s = languageManager.translate(sourceText, lang);

        if (s == null)
          return;

        if (s.trim().length() > 0)
          displayText = s;
        return;
      }

      // In other states, displayText takes the untranslated source text when that text is
      // non-empty.
      if (s.length() > 0)
        displayText = s;

    }
    catch (Exception exception)
    {
    }
  }

  @Override
  protected void finalize()
    throws Throwable
  {
    try
    {
      clear();

    }
    finally
    {
      super.finalize();
    }
    return;
  }

  /**
   * Only the references are cleared; type and index keep their values.
   */
  protected void clear()
  {
    try
    {
      icon = null;
      sourceText = null;
      displayText = null;
      hoverIcon = null;

    }
    catch (Exception exception)
    {
    }
  }

}
