/*
 * Empty marker class with no fields, so an instance carries only its type.
 */
package com.brinetra.apollo.bean.event;

public class TestEvent {
}
