package com.taldania.ishare.utils;

/**
 * Tells a text view whether the current touch is on a link, so that it consumes only link taps.
 */
public interface LinkTouchListener {

    boolean isPressedSpan();
}
