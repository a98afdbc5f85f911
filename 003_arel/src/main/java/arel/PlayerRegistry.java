package arel;

/**
 * Stands in for the missing owner of CaseInsensitiveList and ItemState: written from those callers only, which
 * use none of its members.
 */
class PlayerRegistry {
}
