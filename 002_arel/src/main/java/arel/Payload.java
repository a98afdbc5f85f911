package arel;

/** What a message of the program carries ({@link BaseResult}). */
public interface Payload {
}
