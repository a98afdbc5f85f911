/*
 * Receives the outcome of a contact-list operation for the main frame and acts only when
 * RDialog.currentState is 0. On success it adds the pending contacts to the frame's roster and, if
 * the roster and email counts together are still 0, clears mIsRosterSetted. On failure it shows a
 * message box built from three labels and the dialog image. The labels are built once in the
 * static initializer, and any exception in onResult is swallowed.
 */
package arel.ui;

import arel.BooleanCallback;
import arel.ImageRegistry;
import arel.MessageBox;
import arel.ImageLoader;

import java.util.ArrayList;

/**
 * Внутренний класс для использования в главном окне.
 * <br/>
 * Обрабатывает результат операции над списком контактов.
 *
 */
class RosterUpdateCallback
  implements BooleanCallback
{
  /**
   * Ссылка на родительское окно.
   */
  final SeeUMainFrame frame;
  /**
   * Контакты, передаваемые главному окну при успешном результате.
   */
  final ArrayList pendingUsers;

  /**
   * Filled by the static block; onResult passes entries 2, 0 and 1 to MessageBox in that order.
   */
  private static final String[] labels;


  /**
   * Конструктор.
   * @param smf ссылка на родительское окно.
   * @param arraylist контакты, передаваемые главному окну при успешном результате.
   */
  RosterUpdateCallback(SeeUMainFrame smf, ArrayList arraylist)
  {
    frame = smf;
    pendingUsers = arraylist;
  }

  /**
   * Используется для получения результата.
   * @param flag результат выполнения операции.
   */
  public void onResult(boolean flag)
  {
    int dialymod = RDialog.currentState;
    try
    {
      if (dialymod == 0)
      {
        if (flag)
        {
          frame.addRosterUsers(pendingUsers);
          // The sum covers both kinds of roster entries; for example, 0 contacts plus 0 email
          // contacts gives 0 and marks the roster as not set.
          int count = frame.getRosterUsersCount() +
            frame.getRosterEmailUsersCount();
          if (count == 0)
            frame.mIsRosterSetted = false;
          return;
        }
        // The dialog image is passed twice, once as an Image and once as the icon object, with
        // message type 0.
        MessageBox.showMessageBox(labels[2], labels[0],
          labels[1], null, ImageRegistry.getInstance().getDialogImage().getImage(),
          ImageRegistry.getInstance().getDialogImage(), (short)0);
      }
    }
    catch (Exception ex)
    {
    }
  }

  /**
   * Each label comes from a char array whose characters are XORed with one of five keys chosen by
   * index mod 5 and then interned; index 7, for example, falls to case 2. The same loop is
   * repeated for each of the three entries.
   */
  static
  {
    char ac[] = "".toCharArray();
    int i = ac.length;
    for (int j = 0; j < i; j++)
    {
      char c = ac[j];
      switch (j % 5)
      {
        default:
          c ^= '4';
          break;

        case 0:
          c ^= '^';
          break;

        case 1:
          c ^= 'S';
          break;

        case 2:
          c ^= '\032';
          break;

        case 3:
          c ^= '\031';
          break;
      }
      ac[j] = c;
    }

    String s = (new String(ac)).intern();
    String as[] = new String[3];
    as[0] = s;
    ac = "".toCharArray();
    i = ac.length;
    for (int k = 0; k < i; k++)
    {
      char c1 = ac[k];
      switch (k % 5)
      {
        default:
          c1 ^= '4';
          break;

        case 0:
          c1 ^= '^';
          break;

        case 1:
          c1 ^= 'S';
          break;

        case 2:
          c1 ^= '\032';
          break;

        case 3:
          c1 ^= '\031';
          break;
      }
      ac[k] = c1;
    }

    s = (new String(ac)).intern();
    as[1] = s;
    ac = "".toCharArray();
    i = ac.length;
    for (int l = 0; l < i; l++)
    {
      char c2 = ac[l];
      switch (l % 5)
      {
        default:
          c2 ^= '4';
          break;

        case 0:
          c2 ^= '^';
          break;

        case 1:
          c2 ^= 'S';
          break;

        case 2:
          c2 ^= '\032';
          break;

        case 3:
          c2 ^= '\031';
          break;
      }
      ac[l] = c2;
    }

    s = (new String(ac)).intern();
    as[2] = s;
    labels = as;
  }
}
