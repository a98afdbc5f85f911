package arel;

/**
 * Stands in for the missing value Labels keeps as its banner: written from that caller only, which uses none of
 * its members.
 */
public class ImageSizes {
}
