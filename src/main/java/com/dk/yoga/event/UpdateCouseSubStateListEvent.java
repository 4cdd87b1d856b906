/*
 * Marker event with no fields; receivers can tell it apart only by its type.
 */
package com.dk.yoga.event;

public class UpdateCouseSubStateListEvent {
}
