/*
 * Subclasses a.h.d.b_2 without adding or overriding anything.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.Utils.copyPaste

class GenericFileProvider : a.h.d.b_2()
