/*
 * Adapts a Logger to the AbstractLogger callbacks by forwarding each overridden call to the owner
 * passed at construction. Calls go either to Logger's instance methods or to its static helpers
 * that take the owner as first argument. Arguments pass through unchanged, except in publish and
 * the three record methods. The handler holds no state besides the owner reference.
 */
package arel;

class ForwardingHandler extends AbstractLogger
{
	/**
	 * The Logger that receives every forwarded call; fixed at construction.
	 */
	final Logger owner;

	ForwardingHandler(Logger logger)
	{
		super();
		owner = logger;
	}
	
	/**
	 * word0 is passed on unchanged; this handler does not interpret the short codes it receives.
	 */
	@Override
	public void applyEntryMode(ContactEntry contactentry, short word0)
	{
		owner.applyEntryMode(contactentry, word0);
	}
	
	@Override
	public void applyStyle(ContactSet contactset, short word0)
	{
		// Here the static form is used, passing the owner explicitly instead of calling on it.
		Logger.applyStyle(owner, contactset, word0);
	}
	
	@Override
	public void setLimit(int i)
	{
		Logger.setLimit(owner, i);
	}
	
	@Override
	public void moveDown(ContactEntry contactentry)
	{
		owner.moveDown(contactentry);
	}
	
	@Override
	public void attach(ContactSet contactset)
	{
		Logger.attach(owner, contactset);
	}
	
	@Override
	public void duplicate(ContactEntry contactentry)
	{
		owner.duplicate(contactentry);
	}
	
	@Override
	public void select(ContactSet contactset)
	{
		Logger.select(owner, contactset);
	}
	
	@Override
	public void rename(ContactEntry contactentry)
	{
		Logger.rename(owner, contactentry);
	}
	
	@Override
	public void detach(ContactSet contactset)
	{
		Logger.detach(owner, contactset);
	}
	
	@Override
	public void deselectAll()
	{
		owner.deselectAll();
	}
	
	@Override
	public void refresh()
	{
		owner.refresh();
	}
	
	@Override
	public void flush()
	{
		Logger.flush(owner);
	}
	
	@Override
	public void reset()
	{
		Logger.reset(owner);
	}
	
	@Override
	public void collapse(ContactEntry contactentry)
	{
		owner.collapse(contactentry);
	}
	
	@Override
	public void moveUp(ContactEntry contactentry)
	{
		owner.moveUp(contactentry);
	}
	
	@Override
	public void activate(ContactEntry contactentry)
	{
		owner.activate(contactentry);
	}
	
	@Override
	public void deactivate(ContactEntry contactentry)
	{
		owner.deactivate(contactentry);
	}
	
	@Override
	public void applyEntryStyle(ContactEntry contactentry, short word0)
	{
		owner.applyEntryStyle(contactentry, word0);
	}
	
	@Override
	public void markDirty(ContactEntry contactentry)
	{
		owner.markDirty(contactentry);
	}
	
	@Override
	public void addEntry(ContactEntry contactentry)
	{
		owner.addEntry(contactentry);
	}
	
	@Override
	public void removeEntry(ContactEntry contactentry)
	{
		owner.removeEntry(contactentry);
	}
	
	@Override
	public void selectEntry(ContactEntry contactentry)
	{
		owner.selectEntry(contactentry);
	}
	
	@Override
	public void addPair(String s, String s1)
	{
		owner.addPair(s, s1);
	}
	
	@Override
	public void addTriple(String s, String s1, String s2)
	{
		owner.addTriple(s, s1, s2);
	}
	
	@Override
	public void removePair(String s, String s1)
	{
		owner.removePair(s, s1);
	}
	
	@Override
	public void unmarkDirty(ContactEntry contactentry)
	{
		owner.unmarkDirty(contactentry);
	}
	
	@Override
	public void lock(ContactSet contactset)
	{
		Logger.lock(owner, contactset);
	}
	
	@Override
	public void unselect(ContactSet contactset)
	{
		owner.unselect(contactset);
	}
	
	@Override
	public void hide(ContactSet contactset)
	{
		Logger.hide(owner, contactset);
	}
	
	@Override
	public void unlock(ContactEntry contactentry)
	{
		owner.unlock(contactentry);
	}
	
	@Override
	public void expand(ContactEntry contactentry)
	{
		owner.expand(contactentry);
	}
	
	@Override
	public void publish(ContactEntry contactentry)
	{
		// A null entry, or an entry without details, is ignored, so Logger.publish only receives
		// the value of a present details object.
		if(contactentry != null && contactentry.getDetails() != null)
		{
			Logger.publish(owner, contactentry.getDetails().getValue());
		}
	}
	
	@Override
	public void addRecord(String s, String s1, String s2, short word0)
	{
		// All three record methods share handleRecord and differ only in the second argument: 1
		// for add, 0 for update, 2 for remove; the last argument is always true here.
		owner.handleRecord(s, (short)1, s1, s2, word0, true);
	}
	
	@Override
	public void updateRecord(String s, String s1, String s2, short word0)
	{
		owner.handleRecord(s, (short)0, s1, s2, word0, true);
	}
	
	@Override
	public void removeRecord(String s, String s1, String s2, short word0)
	{
		owner.handleRecord(s, (short)2, s1, s2, word0, true);
	}
}
