package arel.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Внутренний класс для использования в основном окне входа.
 * Для обработки потери и получения фокуса полем пароля.
 *
 */
class LoginPageFocusListener extends FocusAdapter
{
  /**
   * Ссылка на родительское окно.
   */
  final LoginPage page;


  /**
   * Конструктор.
   * @param loginPage ссылка на родительское окно.
   */
  LoginPageFocusListener(LoginPage loginPage)
  {
    super();
    page = loginPage;
  }

  @Override
  public void focusLost(FocusEvent fe)
  {
    int dialogState = RDialog.currentState;
    try
    {
      if (!LoginPage._access$600(page).isEnabled())
        return;

      String s = null;
      if ((dialogState != 0) || (LoginPage._access$300(page)))
        s = LoginPage._access$100(page).getText();

      if ((dialogState == 0) && (LoginPage._access$500(page)))
      {
        String password = new String(LoginPage._access$600(page).getPassword());
        LoginPage._access$700(page).setCredentials(s.trim(), password);
        return;
      }

      if (dialogState == 0)
        LoginPage._access$1200(page, true, null);

      LoginPage._access$700(page).setCredentials(s.trim(), null);

    }
    catch (Exception ignore)
    {
    }
  }

  @Override
  public void focusGained(FocusEvent fe)
  {
    int dialogState = RDialog.currentState;
    try
    {

      boolean flag = LoginPage._access$600(page).getPassword() != null;
      if ((dialogState == 0) && (flag) && (!LoginPage._access$1000(page)))
        if (LoginPage._access$600(page).getCaretPosition() == 0)
          LoginPage._access$600(page).selectAll();

        else if (LoginPage._access$600(page).getCaretPosition() == LoginPage._access$600(page).getPassword().length)
          LoginPage._access$600(page).selectAll();

      flag = LoginPage._access$600(page).isEnabled();

      if (dialogState == 0)
      {
        if (!flag)
          return;

        flag = LoginPage._access$500(page);

      }
      if ((dialogState == 0) && (!flag))
      {
        LoginPage._access$600(page).setText("");
        LoginPage._access$902(page, true);
      }
    }
    catch (Exception exception)
    {
    }
  }

}
