/*
 * Empty abstract class that declares no fields or methods.
 */
package com.dd.plist;

public abstract class p_2 {
}
