package arel;

/** A decoder of a recorded media stream (StreamVideoDecoder is one); its users call no member through it. */
interface StreamDecoder
{
}
