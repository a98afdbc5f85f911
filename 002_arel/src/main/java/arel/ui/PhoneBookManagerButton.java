package arel.ui;

import javax.swing.JButton;
import javax.swing.JToolTip;

class PhoneBookManagerButton extends JButton {
    
    PhoneBookManagerButton(final PhoneBook aPhoneBook) {
        super();
        this.phoneBook = aPhoneBook;
    }
    
    @Override
    public JToolTip createToolTip() {        
        PhoneBook.updateToolTipManager(this.phoneBook);
        return super.createToolTip();
    }
    
    private final PhoneBook phoneBook;    
}
