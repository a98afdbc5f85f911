package arel.ui;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

/**
 * Внутренний класс для использования в главном окне.
 * <br/>
 * Используется для обработки возврата окна в обычное состояние.
 *
 */
class SeeUMainFrameWindowStateListener
  implements WindowStateListener
{
  /**
   * Ссылка на родительское окно.
   */
  final SeeUMainFrame frame;


  /**
   * Конструктор.
   * @param smf главное окно.
   */
  SeeUMainFrameWindowStateListener(SeeUMainFrame smf)
  {
    frame = smf;
  }

  /**
   * Используется для обработки возврата окна в обычное состояние.
   * @param we событие изменения состояния окна.
   */
  public void windowStateChanged(WindowEvent we)
  {
    if (we.getNewState() == Frame.NORMAL)
      frame.restoreFloatingPanels(true);
  }
}
