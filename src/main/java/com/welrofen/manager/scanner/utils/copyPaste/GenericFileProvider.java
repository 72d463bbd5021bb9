package com.welrofen.manager.scanner.utils.copyPaste;

import androidx.core.content.FileProvider;

/**
 * This declares no members, so all behaviour comes from FileProvider.
 */
public final class GenericFileProvider extends FileProvider {
}
