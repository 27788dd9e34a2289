package com.fenvetor.watermarkdog.event;

/**
 * Posted after the account has been removed and the stored login cleared; it carries no data.
 */
public class UserRemovalEvent {
}
