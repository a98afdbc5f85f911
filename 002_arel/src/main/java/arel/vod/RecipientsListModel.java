/*
 * Backs a one-column, read-only recipient table with a single list that mixes EMailInfo entries
 * and Contact entries. Each add or merge skips addresses already present, re-sorts the whole list
 * with a RecipientComparator tied to this model, and fires one full data-changed event.
 * getEMailList turns the list back into addresses or request items. Most methods swallow
 * exceptions and recreate the list if it is null.
 */
package arel.vod;

import arel.Contact;
import arel.ContactView;
import arel.ContactsArray;
import arel.EmailRequestItem;
import arel.ui.Theme;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.table.AbstractTableModel;

@SuppressWarnings("serial")
class RecipientsListModel extends AbstractTableModel {

	/**
	 * getItems hands out this same list, so changes made through it skip sorting and table events.
	 */
	private ArrayList mRecipients = new ArrayList();

	/**
	 * Every add and merge method uses this comparator to re-sort the whole list.
	 */
	private RecipientComparator mResultComparator = new RecipientComparator(this);

	public RecipientsListModel( ){


	}

	public int getRowCount() {

            try {

                if (mRecipients == null) {
                    return 0;
                }

                return mRecipients.size();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return 0;
	}

	public int getColumnCount() {

		return 1;
	}

	/**
	 * The column is ignored. Negative or too-large rows return null instead of throwing.
	 */
	public Object getValueAt(int row, int col) {

            try{

                if( row < 0 )
                    return null;

                if( mRecipients == null )
                    return null;

                if( mRecipients.size() <= row )
                    return null;

                return mRecipients.get(row);
            }
            catch( Exception ex ){

            }

            return null;
	}

	/**
	 * Does the same lookup as getValueAt, without a column argument.
	 */
	public Object getInfoAt( int row ){

            try {

                if (row < 0) {
                    return null;
                }

                if (mRecipients == null) {
                    return null;
                }

                if (mRecipients.size() > row) {
                    return mRecipients.get(row);
                }

            } catch (Exception ex) {

            }

            return null;
        }

	public ArrayList removeInfoAt( final int[] rows ){

            try {

                if (rows == null) {
                    return null;
                }

                if (mRecipients == null) {
                    return null;
                }

                ArrayList objs = new ArrayList();

                // Walks the indexes from last to first so each removal does not shift positions
                // still to be removed, provided rows is ascending. For rows {1, 3} it removes
                // index 3 and then index 1, and the returned list holds them in that reversed
                // order.
                for (int i = rows.length - 1; i >= 0; i--) {
                    if (rows[i] < 0) {
                        continue;
                    }

                    // Out-of-range indexes are skipped rather than failing the whole call.
                    if (rows[i] < mRecipients.size()) {
                        objs.add(mRecipients.remove(rows[i]));
                    }
                }

                // Fires one full-table event even when no row was removed.
                fireTableDataChanged();

                return objs;

            } catch (Exception ex) {

            }

            return null;
	}

	/**
	 * Unlike the Contact overloads, this adds the address without checking whether it is already
	 * listed.
	 */
	public void add(String email) {

            try{

                if( email == null )
                        return;

                if( mRecipients == null )
                    mRecipients = new ArrayList();

                mRecipients.add( new EMailInfo(email));

                Collections.sort(mRecipients, mResultComparator );

                fireTableDataChanged();
            }
            catch( Exception ex ){

                ex.printStackTrace();
            }
	}

	public void add( final Contact contactItem, int width ) {

		try{
			if( contactItem == null )
                            return;
                        
			if( mRecipients == null )
				mRecipients = new ArrayList();

			// Duplicates are found by an exact, case-sensitive address match against Contact
			// entries only. The view is still resized and the list re-sorted when the contact was
			// already present.
			boolean exist = containsContact( contactItem.getContact().getAddress() );

			if( !exist )
				mRecipients.add( contactItem );

                        ContactView contactView = contactItem.getContactView();

                        if( contactView != null ){

                            contactItem.getContactView().setSmallView(width, false);
                            contactItem.getContactView().setBackground(Theme.listBackground);
                        }

			Collections.sort(mRecipients, mResultComparator );

			fireTableDataChanged();
		}
		catch( Exception ex ){

                    ex.printStackTrace();
		}
	}

	public void add( final ContactsArray contactItemsArr, int width ) {

            try{

                Contact contactItem = null;
                ContactView contactView = null;

                if( contactItemsArr == null )
                        return;

                if( mRecipients == null )
                        mRecipients = new ArrayList();

                // All elements are added before one sort and one event. An exception on a later
                // element leaves the earlier ones added, with neither a sort nor an event.
                for( int i = 0; i < contactItemsArr.size(); i++ ){

                    contactItem = ( Contact )contactItemsArr.getContact(i);

                    boolean exist = containsContact( contactItem.getContact().getAddress() );

                    if( !exist )
                        mRecipients.add( contactItem );

                    contactView = contactItem.getContactView();

                    if( contactView != null ){

                        contactItem.getContactView().setSmallView(width, false);
                        contactItem.getContactView().setBackground(Theme.listBackground);
                    }
                }

                Collections.sort(mRecipients, mResultComparator );

                fireTableDataChanged();
            }
            catch( Exception ex ){

                    ex.printStackTrace();
            }
	}

	public void clear(){

            try{

                if ( mRecipients != null) {
                    mRecipients.clear();
                }

                fireTableDataChanged();
            }
            catch( Exception ex ){

                ex.printStackTrace();
            }
	}

	/**
	 * Merges into the current list instead of replacing it. Each element is skipped if
	 * containsEmailContact already finds its address.
	 */
	public void setEMailList( final ArrayList recipientsArr ){

            try{

                if( mRecipients == null ){

                    mRecipients = new ArrayList();
                }

                if ( recipientsArr != null) {

                    for (int i = 0; i < recipientsArr.size(); i++) {

                        Object obj = recipientsArr.get(i);

                        if (obj instanceof EMailInfo) {

                            EMailInfo emailInfo = (EMailInfo) obj;

                            if (!containsEmailContact(emailInfo.mEMail)) {
                                mRecipients.add(emailInfo);
                            }
                        } else if (obj instanceof EmailRequestItem) {

                            EmailRequestItem emailItem = (EmailRequestItem) obj;

                            if (!containsEmailContact(emailItem.mEmail)) {

                                EMailInfo emailInfo = new EMailInfo(emailItem);

                                mRecipients.add(emailInfo);
                            }
                        }
                        else if ( containsEmailContact(obj.toString()) == false) {

                            // Any other element is listed by its toString text. A null element
                            // already throws in the check above, which ends the loop with no sort
                            // or event.
                            EMailInfo emailInfo = new EMailInfo(obj.toString());

                            mRecipients.add(emailInfo);
                        }
                    }
                }

                Collections.sort(mRecipients, mResultComparator );

                fireTableDataChanged();
            }
            catch( Exception ex ){

                ex.printStackTrace();
            }
	}

	/**
	 * Looks only at Contact entries, so an address held by an EMailInfo is not found here.
	 */
	public boolean containsContact( final String email ){

            try{

                if( mRecipients == null )
                        return false;

                if( mRecipients.isEmpty() || email == null )
                        return false;

                for( int i = 0; i < mRecipients.size(); i++ ){

                    Object obj = mRecipients.get(i);

                    if( obj instanceof Contact ){

                        Contact contactItem = ( Contact)obj;

                        if( contactItem.getContact().getAddress().compareTo( email ) == 0 )
                                    return true;
                    }
                }
            }
            catch( Exception ex ){

            }

            return false;
	}

	/**
	 * Contact entries count only when flagged as email contacts, and they match on their account
	 * email or address ignoring case. EMailInfo entries match case-sensitively, so searching "A@x"
	 * finds a contact with address "a@x" but not an EMailInfo holding "a@x".
	 */
	public boolean containsEmailContact( String email ){

            try{

                if( mRecipients == null )
                        return false;

                if( mRecipients.isEmpty() || email == null )
                        return false;

                for( int i = 0; i < mRecipients.size(); i++ ){

                    Object obj = mRecipients.get(i);

                    if( obj instanceof Contact ){

                        Contact contactItem = ( Contact) obj;

                        if( contactItem.getContact().isEMailContact() ){

                            if( contactItem.getContact().getEMailAccount() != null
                                    && contactItem.getContact().getEMailAccount().email() != null ){

                                if( contactItem.getContact().getEMailAccount().email().compareToIgnoreCase( email ) == 0 )
                                    return true;
                            }

                            if( contactItem.getContact().getAddress().compareToIgnoreCase( email ) == 0 )
                                    return true;
                        }
                    }
                    else if( obj instanceof EMailInfo ){

                        EMailInfo emailInfo = ( EMailInfo ) obj;

                        if( emailInfo.mEMail.compareTo( email ) == 0 )
                                return true;
                    }
                }
            }
            catch( Exception ex ){

            }

            return false;
	}

	/**
	 * Rows are display-only, and the table never edits them.
	 */
	@Override
	public boolean isCellEditable(int row, int col) {

		return false;
	}

	/**
	 * Counts EMailInfo entries plus Contact entries flagged as email contacts. If the list is
	 * null, the exception is caught and 0 is returned.
	 */
	public int getEMailContactsCount(){

            int count = 0;

            try{

                for( int i = mRecipients.size() - 1; i >= 0; i-- ){

                    Object obj = mRecipients.get(i);

                    if( obj instanceof EMailInfo ){

                        ++count;
                    }
                    else if( obj instanceof Contact ){

                        Contact contactItem = ( Contact)obj;

                        if( contactItem.getContact() != null ){

                            if( contactItem.getContact().isEMailContact() ){

                                ++count;
                            }
                        }
                    }
                }
            }
            catch( Exception ex ){

            }

            return count;
	}

	/**
	 * Walks from the end, so the result runs in reverse of the sorted row order.
	 */
	public ArrayList getEMailList(){

		ArrayList recipientsArr = null;

		try{
		recipientsArr = new ArrayList();

		for( int i = mRecipients.size() - 1; i >= 0; i-- ){

			Object obj = mRecipients.get(i);

			if( obj instanceof EMailInfo ){

				EMailInfo emailInfo = ( EMailInfo)obj;

				// An entry built from a request item returns that item rather than just its
				// address string.
				if( emailInfo.mEmailItem == null )
					recipientsArr.add(emailInfo.mEMail);
				else
					recipientsArr.add(emailInfo.mEmailItem);
			}
			else if( obj instanceof Contact ){

				Contact contactItem = ( Contact)obj;

				if( contactItem.getContact() != null ){

					if( contactItem.getContact().isEMailContact() ){

						// Prefers the account's email and falls back to the contact address only
						// when there is no account.
						if( contactItem.getContact().getEMailAccount() != null ){

							recipientsArr.add(contactItem.getContact().getEMailAccount().email());
						}
						else{

							recipientsArr.add(contactItem.getContact().getAddress());
						}
					}
				}
			}
		}

		return recipientsArr;
		}
		catch( Exception ex ){

		}

		// After an exception this returns the entries collected so far.
		return recipientsArr;
	}

	public ArrayList getItems(){

		return this.mRecipients;
	}
}
