package com.fentalin.barmalt.interfaces;

/**
 * Marker shared by the screens and the web client; it declares no members.
 */
public interface Constants {
}
