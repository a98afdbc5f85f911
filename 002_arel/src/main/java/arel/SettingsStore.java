package arel;

import arel.registry.Registry;

/**
 * Keeps what the settings window saved: the settings file at once, and, when the page that goes
 * into the signed-in user's card changed, that card among the kept cards.
 */
public class SettingsStore
{
	private static SettingsStore instance = null;

	private SettingsStore()
	{
	}

	public static synchronized SettingsStore getInstance()
	{
		if(instance == null)
			instance = new SettingsStore();
		return instance;
	}

	public void save(MsgSettings settings, boolean cardChanged, Contact2 user, VCard card)
	{
		Registry.getRegistry().updateRegistry();
		if(cardChanged && user != null && card != null)
			ContactRegistry.getInstance().updateCard(user.getUserId(), card);
	}
}
