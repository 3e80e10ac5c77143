/*
 * Adds no fields and inherits only the result slot from Event, so its class identifies it.
 */
package com.milavan.daimaniu.event;

public class CourseAnimatEndEvent extends Event {
}
