/*
 * Handles the completion of a contact request by filling an AddContactCard from the returned vCard
 * and bringing that card to the front, but only while the card is visible. Any exception thrown
 * along the way is swallowed.
 */
package arel.ui;

import arel.AddContactCard;
import arel.ContactRequest2;
import arel.Response;
import arel.VCard;

class ContactRequestHandler extends ContactRequest2 {
    final SeeUMainFrame mainFrame;

    ContactRequestHandler(SeeUMainFrame mainFrame, String uri) {
        super(uri);
        this.mainFrame = mainFrame;
    }

    @Override
    public void requestComplite(Response request) {
        int stateFlag = RDialog.sStateFlag;

        try {
            Object target = (ContactRequest2) request;
            if (stateFlag == 0) {
                if (!((ContactRequest2) target).isSuccessful())
                    return;

                // With RDialog.sStateFlag at 0, a failed request stops here, and the card to
                // update is this request's owner rather than the request object itself.
                target = getOwner();
            }

            AddContactCard card = (AddContactCard) target;

            if (stateFlag == 0) {
                if (card == null)
                    return;

            }

            if (card.isVisible() == true) {
                VCard vcard = ((ContactRequest2) request).getVCard();
                if (vcard != null)
                    card.setInfoFromVCard(vcard);

                card.toFront();
            }
        } catch (Exception exc) {
        }
    }
}
