/*
 * Passes each boolean state change on to MapModel.applyHighlight for the owning model.
 */
package arel;

class ToggleCallback
  implements StateCallback
{
  final MapModel owner;

  ToggleCallback(MapModel paramMapModel)
  {
    this.owner = paramMapModel;
  }

  public void onStateChanged(boolean paramBoolean)
  {
    MapModel.applyHighlight(this.owner, paramBoolean);
  }
}
