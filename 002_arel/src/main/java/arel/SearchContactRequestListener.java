/*
 * Handles completion of a contact search. On success, and only while the owning add-contact card
 * is visible, it fills the card from the returned vCard when there is one, then brings the card to
 * the front.
 */
package arel;

class SearchContactRequestListener
	extends ContactRequest2
{	
	final SearchContactContent content;

	SearchContactRequestListener(final SearchContactContent content, final String serverAddress)
	{
		super(serverAddress);
		this.content = content;
	}

	@Override
	public void requestComplite(Response response)
	{
		try {
			// A response of any other type fails this cast, and the catch swallows the failure, so
			// nothing changes.
			ContactRequest2 request = (ContactRequest2)response;
			if(!request.isSuccessful()) {
				return;
			}
			AddContactCard addContacCard = (AddContactCard)getOwner();
			if(addContacCard == null) {
				return;
			}
			if(addContacCard.isVisible()) {
				VCard vCard = request.getVCard();
				if(vCard != null) {
					addContacCard.setInfoFromVCard(vCard);
				}
				addContacCard.toFront();
			} else {
				return;
			}
		} catch(Exception e) {
		}
	}
}
