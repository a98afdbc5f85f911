package arel.ui;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JScrollPane;

class PhoneBookResultsScrollPane extends JScrollPane {
    
    PhoneBookResultsScrollPane(final PhoneBook aPhoneBook, final Component c, final int vsbPolicy, final int hsbPolicy) {
        super(c, vsbPolicy, hsbPolicy);
        this.phoneBook = aPhoneBook;        
    }
    
    @Override
    public void paintComponent(final Graphics g) {        
        PhoneBook.paintHeader(this.phoneBook, g, getWidth(), getHeight());
        super.paintComponent(g);
    }
    
    private final PhoneBook phoneBook;    
}
