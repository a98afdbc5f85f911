/*
 * Empty package-private class with no members or behavior.
 */
package arel;

class Placeholder2 {
}
