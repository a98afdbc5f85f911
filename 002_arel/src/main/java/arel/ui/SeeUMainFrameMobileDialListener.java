package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Внутренний класс для использования в главном окне.
 * <br/>
 * Используется для обработки попытки позвонить по мобильному номеру.
 *
 */
class SeeUMainFrameMobileDialListener
  implements ActionListener
{
  /**
   * Ссылка на родительское окно.
   */
  final SeeUMainFrame frame;


  /**
   * Конструктор.
   * @param smf ссылка на родительское окно.
   */
  SeeUMainFrameMobileDialListener(SeeUMainFrame smf)
  {
    frame = smf;
  }

  /**
   * Используется для обработки попытки позвонить по мобильному номеру.
   * @param ae событие действия.
   * @see java.awt.event.ActionEvent
   */
  public void actionPerformed(ActionEvent ae)
  {
    frame.dialToMobile();
  }
}
