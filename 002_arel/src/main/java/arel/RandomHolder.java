/*
 * Holds one Random, created at class load, in a private static field.
 */
package arel;

import java.util.Random;

public class RandomHolder
{
  private static Random random = new Random();
}
