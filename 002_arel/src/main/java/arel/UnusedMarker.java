/*
 * Declares an empty package-private class with no fields or methods.
 */
package arel;

class UnusedMarker {}
