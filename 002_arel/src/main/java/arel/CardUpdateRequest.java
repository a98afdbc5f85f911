/*
 * Completion handler for a contact request tied to one UserCardInfo view. On success or error it
 * restores the default cursor on that view and prints one of two fixed messages to standard error.
 * A successful response refreshes the card content and item list when it carries a card, and
 * re-enables the save button. All of this refresh work is skipped while DataCard.disabled is set,
 * and the error path calls UserCardInfo.updateView instead.
 */
package arel;

import arel.ui.Theme;

class CardUpdateRequest extends ContactRequest2 {
  
  final UserCardInfo owner;

  CardUpdateRequest(UserCardInfo userCard , String contact) {
    super(contact);
    this.owner = userCard;
  }

  @Override
  public void requestComplite(Response response) {

    try {

      System.err.println(messages[0]);

      owner.setCursor(Theme.defaultCursor);

      if (!DataCard.disabled) {
        // The response is cast to ContactRequest2 to read the card, so completion expects that
        // type.
        if (((ContactRequest2)response).hasCard()) {
          VCard card = ((ContactRequest2)response).getCard();
          UserCardInfo.getUserCardContent(owner).updateData(card);
          UserCardInfo.getItemsList(owner).setState(true);
        }

        UserCardInfo.getBtnSave(owner).setEnabled(true);
      }

    } catch (Exception ex) {
    }

  }

  @Override
  public void onRequestError(Exception ex) {
    System.err.println(messages[1]);

    owner.setCursor(Theme.defaultCursor);
    UserCardInfo.updateView(owner);
  }

  /**
   * Filled once by the static block: index 0 is printed on completion and index 1 on error.
   */
  private static final String[] messages;

  // the messages are stored xor-encoded
  static {
    String[] encoded = {"", ""};
    String[] decoded = new String[encoded.length];
    for (int n = 0; n < encoded.length; n++) {
      char[] chars = encoded[n].toCharArray();
      for (int i = 0; i < chars.length; i++) {
        int key;
        switch (i % 5) {
          case 0:
            key = 80;
            break;
          case 1:
            key = 73;
            break;
          case 2:
            key = 49;
            break;
          case 3:
            key = 104;
            break;
          default:
            key = 86;
            break;
        }
        chars[i] = (char) (chars[i] ^ key);
      }
      decoded[n] = new String(chars).intern();
    }
    messages = decoded;
  }
}
