package com.fenvetor.watermarkdog.event;

/**
 * Posted when the user accepts the privacy policy; it carries no data.
 */
public class PrivacyPolicyEvent {
}
