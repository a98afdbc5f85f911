package arel;

import java.util.ArrayList;

/** Gets the addresses an e-mail window ({@link AddEmailWindow}) was closed with, and the subject and language chosen. */
public interface EmailListReceiver {

	void addEMailList(ArrayList emails, String subject, String language);
}
