package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CardPhoneNumbersActionListener
  implements ActionListener
{
  final CardPhoneNumbers cardPhoneNumbers;

  CardPhoneNumbersActionListener(CardPhoneNumbers cardPhoneNumbers) {
    this.cardPhoneNumbers = cardPhoneNumbers;
  }
  
  /**
   * Every action goes to CardPhoneNumbers.updateHomeRegionCode. The event is not passed on.
   */
  public void actionPerformed(ActionEvent actionEvent)
  {
    CardPhoneNumbers.updateHomeRegionCode(this.cardPhoneNumbers);
  }
}
