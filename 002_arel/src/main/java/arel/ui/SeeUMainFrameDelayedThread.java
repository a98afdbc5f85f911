package arel.ui;

import javax.swing.SwingUtilities;

/**
 * Внутренний класс для использования в главном окне.
 * <br/>
 * Выполняет действие в потоке обработки событий после короткой задержки.
 *
 */
class SeeUMainFrameDelayedThread extends Thread
{
  /**
   * Ссылка на родительское окно.
   */
  final SeeUMainFrame frame;


  /**
   * Конструктор.
   * Создает поток.
   * @param smf ссылка на родительское окно.
   */
  SeeUMainFrameDelayedThread(SeeUMainFrame smf)
  {
    super();
    frame = smf;
  }

  /**
   * Ждет 40 мс и передает действие в поток обработки событий.
   */
  public void run()
  {
    try
    {
      Thread.sleep(40L);

    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    SwingUtilities.invokeLater(new BrowserPanelCreateRunnable(this));
  }


}
