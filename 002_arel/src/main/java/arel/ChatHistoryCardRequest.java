/*
 * Completes a contact-card request for chat history: if the card arrived or
 * ChatHistoryResultsPanel.state is nonzero, the received VCard is attached to the target contact,
 * which is then saved through ChatHistory.
 */
package arel;

class ChatHistoryCardRequest extends ContactRequest2 {
	
	final ChatHistory chatHistory;

	ChatHistoryCardRequest(ChatHistory chatHistory, String name) {
		super(name);
		this.chatHistory = chatHistory;
	}

	@Override
	public void requestComplite(Response response) {
		try {
			ContactRequest2 req = (ContactRequest2)response;
			if (ChatHistoryResultsPanel.state!=0 || req.isCardReceived()) {
				req = (ContactRequest2)response;
				VCard card = req.getVCard();
				Contact2 contact = (Contact2)((ContactRequest2)response).getTarget();
				// Both the target and the card must be present, otherwise nothing is saved.
				if (contact!=null && card!=null) {
					contact.setVCard(card);
					ChatHistory.saveContact(chatHistory, contact);
				}
			}
		} catch(Exception e) {
		}
	}

	@Override
	public void onRequestError(Exception e) {
	}
}
