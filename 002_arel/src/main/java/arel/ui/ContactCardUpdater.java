package arel.ui;

import arel.AddContactCard;
import arel.VCard;
import arel.BaseRequest2;
import arel.ContactNameTask;

class ContactCardUpdater extends ContactNameTask {
	final SeeUMainFrame frame;

	ContactCardUpdater(SeeUMainFrame paramSeeUMainFrame, String paramString)
	{

		super(paramString);
		frame = paramSeeUMainFrame;
	}

	@Override
	public void requestComplite(BaseRequest2 paramBaseRequest1)
	{
		int i = RDialog.sStateFlag;
		try
		{
			ContactNameTask localContactNameTask = (ContactNameTask)paramBaseRequest1;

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
