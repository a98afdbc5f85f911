package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Внутренний класс для использования в основном окне.
 * <br/>
 * Запускает поток обновления главного окна.
 *
 */
class SeeUMainFrameStartListener
  implements ActionListener
{
  /**
   * Ссылка на основное окно.
   */
  final SeeUMainFrame frame;


  /**
   * Конструктор.
   * @param smf ссылка на основное окно.
   */
  SeeUMainFrameStartListener(SeeUMainFrame smf)
  {
    frame = smf;
  }

  /**
   * Запускает поток обновления главного окна.
   * @param ae событие действия.
   * @see ActionEvent
   */
  public void actionPerformed(ActionEvent ae)
  {
    MainFrameRefreshThread mfrt = new MainFrameRefreshThread(this);
    mfrt.start();
  }
}
