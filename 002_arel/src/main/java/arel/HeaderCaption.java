package arel;

/** A header renderer of the call history's result table. */
public interface HeaderCaption {
}
