/*
 * Callback through which category listings reach a receiver. It has clearLists, ten update methods
 * that each take an untyped ArrayList for one category, and selectEntry, which takes a name and an
 * index. The interface does not fix the element type of the lists.
 */
package arel;

import java.util.ArrayList;

public abstract interface ListUpdateCallback
{
  public abstract void clearLists();
  
  public abstract void updateFolders(ArrayList items);
  
  public abstract void updateFiles(ArrayList items);
  
  public abstract void updateTracks(ArrayList items);
  
  public abstract void updateAlbums(ArrayList items);
  
  public abstract void updateArtists(ArrayList items);
  
  public abstract void updatePlaylists(ArrayList items);
  
  public abstract void updateGenres(ArrayList items);
  
  public abstract void updateYears(ArrayList items);
  
  public abstract void updateRatings(ArrayList items);
  
  public abstract void updateStations(ArrayList items);
  
  public abstract void selectEntry(String name, int index);
}
