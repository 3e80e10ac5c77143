/*
 * Carries no data, so its class alone tells it apart from other event objects.
 */
package com.milavan.daimaniu.event;

public class AddCoverEvent {
}
