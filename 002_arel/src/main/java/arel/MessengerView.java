package arel;

/** A type that the video message history's classes declare; nothing is called through it. */
public interface MessengerView {
}
