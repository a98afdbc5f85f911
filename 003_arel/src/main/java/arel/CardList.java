package arel;

import java.util.ArrayList;

public class CardList extends ArrayList {
    public CardList() {
    }

    public CardList(Contact[] contacts) {
        this();
        int flag = Card.flag;
        try {
            if (contacts != null) {
                for (int i = 0; i < contacts.length; i++) {
                    addUnique(new Card(contacts[i]));
                    if (flag != 0) {
                        return;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void addUnique(Card card) {
        if (!contains(card)) {
            add(card);
        }
    }

    public void addContact(Contact contact, boolean addDirectly) {
        int flag = Card.flag;
        try {
            if (contact == null) {
                return;
            }
            if (addDirectly) {
                addUnique(new Card(contact));
                if (flag == 0) {
                    return;
                }
            }
            for (int i = 0; i < size(); i++) {
                Card item = getItem(i);
                if (flag != 0) {
                    return;
                }
                if (item.getContact().getAddress().compareToIgnoreCase(contact.getAddress()) == 0) {
                    return;
                }
                if (flag != 0) {
                    break;
                }
            }
            addUnique(new Card(contact));
        } catch (Exception e) {
        }
    }

    public Card getItem(int i) {
        return (Card) get(i);
    }
}
