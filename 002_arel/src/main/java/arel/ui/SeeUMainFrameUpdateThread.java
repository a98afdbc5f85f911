package arel.ui;

/**
 * Внутренний класс для использования в главном окне.
 * <br/>
 * Поток, выполняющий фоновую операцию главного окна.
 *
 */
class SeeUMainFrameUpdateThread extends Thread
{
  /**
   * Ссылка на родительское окно.
   */
  final SeeUMainFrame frame;


  /**
   * Конструктор.
   * Создает поток.
   * @param smf ссылка на родительское окно.
   * @param s имя потока.
   */
  SeeUMainFrameUpdateThread(SeeUMainFrame smf, String s)
  {
    super(s);
    frame = smf;
  }

  /**
   * Выполняет фоновую операцию главного окна.
   */
  public void run()
  {
    try
    {
      frame.checkForUpdateInBackground();
    }
    catch (Exception exception)
    {
    }
  }
}
