package arel;

public class PlainMarker
{
}
