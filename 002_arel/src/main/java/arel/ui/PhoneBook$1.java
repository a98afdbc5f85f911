package arel.ui;

import javax.swing.JButton;
import javax.swing.JToolTip;

class PhoneBook$1 extends JButton {
    
    PhoneBook$1(final PhoneBook aPhoneBook) {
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
