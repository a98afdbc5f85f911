package arel;

/**
 * The parts of the user's own card (the cards and tabs of {@link UserCardInfo}) that show and
 * edit data of his vCard. It has no members of its own.
 */
public interface CardDataSource {
}
