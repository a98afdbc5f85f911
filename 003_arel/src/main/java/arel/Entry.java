package arel;

/**
 * Stands in for the missing entry type that EntryListener is told about: written from that caller only, which uses
 * none of its members.
 */
class Entry {
}
