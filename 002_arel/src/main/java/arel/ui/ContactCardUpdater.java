/*
 * Handles a finished contact request by loading its vCard into the matching contact card window
 * and raising that window.
 */
package arel.ui;

import arel.AddContactCard;
import arel.VCard;
import arel.Response;
import arel.ContactRequest2;

class ContactCardUpdater extends ContactRequest2 {
	final SeeUMainFrame frame;

	ContactCardUpdater(SeeUMainFrame paramSeeUMainFrame, String paramString)
	{

		super(paramString);
		frame = paramSeeUMainFrame;
	}

	@Override
	public void requestComplite(Response paramBaseRequest1)
	{
		// The flag is read once and decides whether request success and a non-null card are
		// checked first.
		int i = RDialog.sStateFlag;
		// Any exception, such as a failed cast, is caught and dropped.
		try
		{
			ContactRequest2 localContactNameTask = (ContactRequest2)paramBaseRequest1;

			Object localObject1 = localContactNameTask;
			if (i == 0)
			{
				if (!localContactNameTask.isSuccessful())
				{
					return;
				}
				localObject1 = getCard();
			}
			AddContactCard localAddContactCard = (AddContactCard)localObject1;

			if (i == 0)
			{
				if (localAddContactCard == null) {
					return;
				}
			}
			// Only a visible card is updated; a null vCard leaves its fields as they are but still
			// brings it forward.
			if (localAddContactCard.isVisible())
			{
				VCard localVCard = localContactNameTask.getVCard();
				if (localVCard != null) {
					localAddContactCard.setInfoFromVCard(localVCard);
				}
				localAddContactCard.toFront();
			}
		}
		catch (Exception localException)
		{
		}
	}
}
