package arel;

/**
 * Written for LineParser (R4): the outer class a line parser is made for and keeps; its users call
 * nothing on it. No class of this name is in any part.
 */
class ParseContext {
}
