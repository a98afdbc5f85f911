package arel;

class SessionResultHandler extends SoapRequest
{
	final SeeUApplication application;

	SessionResultHandler(final SeeUApplication _application, final String sessionId, final String messageId)
	{
		super(sessionId, messageId);
		application = _application;
	}

	@Override
	public void onResponse(final BaseRequest request)
	{
		if (request.hasError())
		{
			((Radio) getComponent()).reset();
			if (NamedThread.state == 0)
				return;
		}
		
		((Radio) getComponent()).setVisible(false);
		SeeUApplication.getSession(application).startRequest(decodedStrings[1], decodedStrings[0], decodedStrings[3], decodedStrings[2], ImageResources.getString(ImageResources.messageId), ImageRegistry.getInstance().getIconCell19());
	}

	@Override
	public void onError(final Exception exception)
	{
		try
		{
			((Radio) getComponent()).reset();
		}
		catch (Exception e)
		{
		}
	}
	static private final String[] decodedStrings;

	static
	{
		final String[] encoded = { "", "", "", "" };
		final String[] strings = new String[4];

		for (int n = 0; n < encoded.length; n++)
		{
			final char[] chars = encoded[n].toCharArray();
			int i = 0;

			// each character is XOR-ed with a repeating five-value key; the first character is always processed
			do
			{
				int key;
				switch (i % 5)
				{
					case 0:
						key = 88;
						break;
					case 1:
						key = 75;
						break;
					case 2:
						key = 109;
						break;
					case 3:
						key = 59;
						break;
					default:
						key = 25;
						break;
				}
				chars[i] = (char) (chars[i] ^ key);
				i++;
			}
			while (i < chars.length);

			strings[n] = new String(chars).intern();
		}

		decodedStrings = strings;
	}
}
