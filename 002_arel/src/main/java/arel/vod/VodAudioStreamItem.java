/*
 * Audio variant of a stream item: both constructors set Type to 0, and toString gives itemPrefix
 * followed by the item index.
 */
package arel.vod;

public class VodAudioStreamItem extends VodStreamItem{

	public long FILE_POSITION = 0L;

	public VodAudioStreamItem(){

		super();

		Type = 0;
	}

	public VodAudioStreamItem( long id, int item_index, byte[] raw_data ){

		super( id, item_index, raw_data );

		Type = 0;
	}

        final private static String itemPrefix = "".intern();

	@Override
	public String toString(){

		return itemPrefix + this.mItemIndex;
	}

}
