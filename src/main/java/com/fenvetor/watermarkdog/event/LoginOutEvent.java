package com.fenvetor.watermarkdog.event;

/**
 * Posted after the user logs out and the stored login has been cleared; it carries no data.
 */
public class LoginOutEvent {
}
