package arel;

import java.util.ArrayList;

import unnamed.PhonesNumberData;

public interface JabberClientListener {
	public String getLocalUserName();

	public String getLocalPassword();

	public void onRosterUpdate(RosterUser paramRosterUser);

	public void onVCardReceived(VCard paramVCard);

	public void onPersonalMessage(PersonalMessage paramPersonalMessage);

	public void onPresenceChanged(Presence paramPresence);

	public void onChatMessage(JabberChatMessage paramChatMessage);

	public void onArlMessage(ArlMsg paramArlMsg);

	public void onSubscribing(Subscribing paramSubscribing);

	public void onStreamError(StreamError paramStreamError);

	public void onSubscriptionChanged(Subscription paramSubscription);

	public void onResult(Result paramResult);

	public void onBListUpdate(BList paramBList);

	public void onNotify(String paramString1, String paramString2);

	public void onConnected();

	public void onDisconnected();

	public boolean isOnline();

	public void onPhoneNumbersReceived(PhonesNumberData paramPhonesNumberData);

	public ArrayList<XMPPServer> getServers();

	public void onNotifyError(String paramString1, String paramString2);
}
