/*
 * An empty public class with no members.
 */
package com.alnotra.common;

public class MockServiceUtils {
}
