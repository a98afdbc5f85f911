package arel.ui;

import java.awt.Color;

import javax.swing.border.Border;

public class BorderFactories
{
  /**
   * Бордюр для главного фрейма
   */
  private static Border frameBorder = null;

  private static Border panelBorder = null;

  /**
   * Бордюр для скроллбара
   */
  private static Border scrollBarBorder = null;


  /**
   * Сторона панели
   *
   * @param bkColor цвет фона
   * @param top     данные о бордюре
   * @param left    данные о бордюре
   * @param bottom  данные о бордюре
   * @param right   данные о бордюре
   * @return бордюр
   */
  public static Border createPanelSideBorder(Color bkColor, int top, int left, int bottom, int right)
  {
    try
    {
      return new MessengerBorderFactory$PanelSideBorder(bkColor, top, left, bottom, right);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }


  /**
   * Цветной бордюр панели
   *
   * @param bkColor цвет фона
   * @param lcColor внутренний цвет
   * @param top     данные о бордюре
   * @param left    данные о бордюре
   * @param bottom  данные о бордюре
   * @param right   данные о бордюре
   * @return бордюр
   */
  public static Border createCompoundColoredBorder(Color bkColor, Color lcColor,
    int top, int left, int bottom, int right)
  {
    try
    {
      return new MessengerBorderFactory$PanelCompoundColoredBorder(bkColor, lcColor, top, left, bottom, right);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }


  /**
   * Бордюр главного фрейма
   *
   * @return бордюр
   */
  public static Border createFrameBorder()
  {
    try
    {
      Border border = frameBorder;
      if (RDialog.currentState == 0)
      {
        if (border == null)
          frameBorder = new MessengerBorderFactory$FrameBorder(
            Theme.frameBorderColor, new Color(217, 217, 217));
        border = frameBorder;
      }
      return border;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Бордюр скроллбара
   *
   * @param trackColor  цвет дорожки
   * @param defaultFill цвет бара
   * @return бордюр
   */
  public static Border createScrollBarBorder(Color trackColor, Color defaultFill)
  {
    try
    {
      if (scrollBarBorder == null)
        scrollBarBorder = new MessengerBorderFactory$ScrollBarBorder(trackColor, defaultFill);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return scrollBarBorder;
  }
}
