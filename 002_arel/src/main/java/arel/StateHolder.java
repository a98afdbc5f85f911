package arel;

/** The state a BufferedRecordFile keeps while reading; nothing is asked of it. */
class StateHolder {
}
