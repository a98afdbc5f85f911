package arel;

/** What a subscription stanza asks or tells. */
public enum SubscriptionType {
	/** A user asks to see the user's presence (to add him as a contact). */
	REQUEST,
	/** The user's request was granted. */
	SUBSCRIBED,
	/** A user stops seeing the presence, or the request was refused. */
	UNSUBSCRIBED
}
