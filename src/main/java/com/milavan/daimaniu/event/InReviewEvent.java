/*
 * A fieldless event class whose type alone is the message.
 */
package com.milavan.daimaniu.event;

public class InReviewEvent {
}
