package arel;

/** The recorded calls window's side of the player of a recorded file; nothing is called through it. */
interface RecordFilesCallback extends RecFilePlayWindowListener
{
}
