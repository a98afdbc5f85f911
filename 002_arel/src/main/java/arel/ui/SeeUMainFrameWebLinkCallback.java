package arel.ui;

import arel.CheckDialog;

/**
 * Внутренний класс для использования в главном окне.
 * <br/>
 * Используется как обратный вызов при отправке веб-ссылки.
 *
 */
class SeeUMainFrameWebLinkCallback
  implements CheckDialog
{
  /**
   * Ссылка на родительское окно.
   */
  final SeeUMainFrame frame;

  private static final String[] labels;


  /**
   * Конструктор.
   * @param smf ссылка на родительское окно.
   */
  SeeUMainFrameWebLinkCallback(SeeUMainFrame smf)
  {
    frame = smf;
  }

  /**
   * Вызывается при неудаче выполнения запроса.
   */
  public void showError()
  {
    frame.messageBox(labels[0], labels[1]);
  }

  /**
   * Вызывается при удаче выполнения запроса.
   */
  public void success()
  {
    try
    {
      frame.showWebLinkWasSentMessage(null);
    }
    catch (Exception _ex)
    {
    }
  }

  /**
   * Всегда возвращает true.
   */
  public boolean isCheck()
  {
    return true;
  }

  static {
    char ac[] = "".toCharArray();
    int i = ac.length;
    for(int j = 0; j < i; j++)
    {
      char c = ac[j];
      switch(j % 5)
      {
        default:
          c ^= 0x69;
          break;

        case 0:
          c ^= 0x33;
          break;

        case 1:
          c ^= 0x5b;
          break;

        case 2:
          c ^= 0x67;
          break;

        case 3:
          c ^= 0x7d;
          break;
      }
      ac[j] = c;
    }

    String s = (new String(ac)).intern();
    String as[] = new String[2];
    as[0] = s;
    ac = "".toCharArray();
    i = ac.length;
    for(int k = 0; k < i; k++)
    {
      char c1 = ac[k];
      switch(k % 5)
      {
        default:
          c1 ^= 0x69;
          break;

        case 0:
          c1 ^= 0x33;
          break;

        case 1:
          c1 ^= 0x5b;
          break;

        case 2:
          c1 ^= 0x67;
          break;

        case 3:
          c1 ^= 0x7d;
          break;
      }
      ac[k] = c1;
    }

    s = (new String(ac)).intern();
    as[1] = s;
    labels = as;
  }
}
