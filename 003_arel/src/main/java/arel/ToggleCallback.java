package arel;

class ToggleCallback
  implements Highlightable
{
  final MapModel owner;

  ToggleCallback(MapModel paramMapModel)
  {
    this.owner = paramMapModel;
  }

  public void setHighlighted(boolean paramBoolean)
  {
    MapModel.applyHighlight(this.owner, paramBoolean);
  }
}
