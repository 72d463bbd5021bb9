package com.welrofen.manager.scanner.utils.copyPaste;

import A.c_2;

/**
 * This declares no members, so all behaviour comes from c_2.
 */
public final class GenericFileProvider extends c_2 {
}
