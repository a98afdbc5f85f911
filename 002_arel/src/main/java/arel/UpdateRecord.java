/*
 * Pairs text and a timestamp for an UpdateManager, starting empty and 0.
 */
package arel;

class UpdateRecord
{
  UpdateRecord(UpdateManager owner)
  {
    this.owner = owner;
    this.text = "";
    this.timestamp = 0L;
  }
  
  public String text;
  public long timestamp;
  final UpdateManager owner;
}
