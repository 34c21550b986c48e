/*
 * Declares an empty public class with no fields or methods.
 */
package com.yx.general;

public class UserAssistant {
}
