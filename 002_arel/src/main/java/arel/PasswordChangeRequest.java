/*
 * Sends a password change request and reports the outcome to its EditPassword target. On a parsed
 * response the new password is saved, the application is notified and DownloadManager refreshes.
 * On a failed response or a request error, the registry's changed-by-me flag is cleared and an
 * error message is shown.
 */
package arel;

import arel.registry.Registry;

class PasswordChangeRequest
  extends XmlRequest4
{
  final String password;
  final SeeUApplication application;

  PasswordChangeRequest(SeeUApplication application, String key, String password)
  {
    super(key);
    this.application = application;
    this.password = password;
  }

  @Override
  public void requestComplite(Response response)
  {
    int flag = SeeUApplication.controlFlag;
    try
    {
      // The response is used as an XmlRequest4, so only that type of response passes this cast.
      Object result = (XmlRequest4)response;
      if (flag == 0)
      {
        // Success requires the response to have been parsed, and the local password is saved only
        // on this path.
        if (((XmlRequest4)result).isParsed())
        {
          ((EditPassword)getTarget()).setPasswordChangeCompleted();
          SeeUApplication.savePassword(application, password);
          SeeUApplication.onPasswordChanged(application);
          DownloadManager.refresh();
          return;
        }
        // The changed-by-me flag is cleared before the error is shown, so a failed attempt is not
        // recorded as a change the user made.
        Registry.getRegistry().setPasswordChangedByMeFlag(false);
        result = getTarget();
      }
      ((EditPassword)result).showErrorMessage(response.getErrorMessage());
    }
    catch (Exception localException)
    {
    }
  }

  @Override
  public void onRequestError(Exception error)
  {
    ((EditPassword)getTarget()).showErrorMessage(errorMessage);
    // The registry flag is cleared here too, so a transport failure and a rejected response leave
    // the same state.
    Registry.getRegistry().setPasswordChangedByMeFlag(false);
  }

  private static final String errorMessage;
  // Decodes the XOR-obfuscated error text
  static {
    char[] chars = "".toCharArray();
    // Each character is XORed with one of five key values, picked by its index modulo 5.
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 55;
          break;
        case 1:
          key = 114;
          break;
        case 2:
          key = 85;
          break;
        case 3:
          key = 42;
          break;
        default:
          key = 67;
          break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    errorMessage = new String(chars).intern();
  }
}
