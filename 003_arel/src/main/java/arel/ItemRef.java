/*
 * Holds a short type code together with a ListItem; the constructor sets both and later code only
 * reads them.
 */
package arel;

class ItemRef
{
  private ListItem item = null;
  private short type = -1;

  public ItemRef(short paramShort, ListItem paramListItem)
  {
    this.type = paramShort;
    this.item = paramListItem;
  }

  public ListItem getItem()
  {
    return this.item;
  }

  public short getType()
  {
    return this.type;
  }
}
