package arel.ui;

import arel.ContactRegistry;
import arel.Chat;
import arel.Contact;

/**
 * Внутренний класс для использования в главном окне.
 * <br/>
 * Используется для открытия или поиска существующего окна чата.
 */
class ChatOpenRunnable
  implements Runnable
{
  /**
   * Ссылка на родительское окно.
   */
  final SeeUMainFrame frame;
  final String userName;


  /**
   * Конструктор.
   * @param smf ссылка на родительское окно.
   * @param s логин собеседника.
   */
  ChatOpenRunnable(SeeUMainFrame smf, String s)
  {
    frame = smf;
    userName = s;
  }

  /**
   * Используется для открытия или поиска существующего окна чата.
   */
  public void run()
  {
    int dialogState = RDialog.currentState;
    try
    {
      Contact contact = ContactRegistry.getInstance().findContact(userName);
      if (contact == null)
        return;
      if ((dialogState == 0) && (!frame.canChatWith(contact)))
        return;
      Chat chat = Chat.findWindow(userName, userName);
      if ((dialogState == 0) && (chat == null))
      {
        chat = new Chat(contact);
        chat.setVisible(true);
        chat.sendMessageChatInsteedCallFromUser(userName);
        return;
      }
      if ((dialogState == 0) && (!chat.isVisible()))
        chat.setVisible(true);
      chat.toFront();

    }
    catch (Exception _ex)
    {
    }
  }

}
