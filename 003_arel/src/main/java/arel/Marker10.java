package arel;

public class Marker10
{
}
