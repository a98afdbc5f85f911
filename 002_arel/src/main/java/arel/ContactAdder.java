package arel;

import java.util.ArrayList;

/**
 * Takes the users chosen in the add-contact and add-participant cards: one login name, or a list
 * of them (answers whether they were taken).
 */
public interface ContactAdder {

	void addContact(String userName);

	boolean addContact(ArrayList userNames);
}
