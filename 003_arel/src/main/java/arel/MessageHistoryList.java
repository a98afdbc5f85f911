package arel;

import java.util.ArrayList;

/**
 * The list that holds the items of a {@link MessageHistory}; it is created by its history on the
 * first add and keeps a reference to it.
 */
class MessageHistoryList extends ArrayList
{
	final MessageHistory owner;

	MessageHistoryList(MessageHistory owner)
	{
		this.owner = owner;
	}
}
