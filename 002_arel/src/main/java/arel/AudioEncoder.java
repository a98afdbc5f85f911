package arel;

/** The coder of a recorded call's sound; a RecordSession keeps a place for it and asks nothing of it. */
class AudioEncoder {
}
