package arel;

/** The header of a tag of an FLV file as FlvFile reads it: its type, data size and time stamp (ms). */
class FlvTagHeader
{
	final FlvFile file;
	int type = 0;
	int size = 0;
	int timestamp = 0;

	FlvTagHeader(FlvFile file)
	{
		this.file = file;
	}
}
