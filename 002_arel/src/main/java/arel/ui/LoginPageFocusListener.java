/*
 * Handles focus on the login page's password field. Losing focus passes the name and, if one was
 * entered, the password to the main frame as credentials, and does nothing while the field is
 * disabled. Gaining focus selects the whole password when the caret sits at either end and empties
 * the field when no password has been entered yet.
 */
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
      if (!page.txtPassword.isEnabled())
        return;

      // When RDialog.currentState is 0, the name is read only if page.isEnteredUserID is set.
      String s = null;
      if ((dialogState != 0) || (page.isEnteredUserID))
        s = page.txtName.getText();

      if ((dialogState == 0) && (page.isEnteredPassword))
      {
        // getPassword returns a char array, which is turned into a String for setCredentials.
        String password = new String(page.txtPassword.getPassword());
        page.mMainFrame.setCredentials(s.trim(), password);
        return;
      }

      // With no password entered, the page is marked as having an unknown password before the
      // credentials are passed with a null password.
      if (dialogState == 0)
        page.setUnknownUserPassword(true, null);

      page.mMainFrame.setCredentials(s.trim(), null);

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

      boolean flag = page.txtPassword.getPassword() != null;
      // Selection is skipped while page.onPasswordMousePressed is set; otherwise a caret at 0 or
      // at the end selects everything.
      if ((dialogState == 0) && (flag) && (!page.onPasswordMousePressed))
        if (page.txtPassword.getCaretPosition() == 0)
          page.txtPassword.selectAll();

        else if (page.txtPassword.getCaretPosition() == page.txtPassword.getPassword().length)
          page.txtPassword.selectAll();

      flag = page.txtPassword.isEnabled();

      if (dialogState == 0)
      {
        if (!flag)
          return;

        flag = page.isEnteredPassword;

      }
      // With no password entered, the field is emptied and isEchoCharSet is set.
      if ((dialogState == 0) && (!flag))
      {
        page.txtPassword.setText("");
        page.isEchoCharSet = true;
      }
    }
    catch (Exception exception)
    {
    }
  }

}
