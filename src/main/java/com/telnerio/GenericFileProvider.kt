/*
 * An empty subclass of FileProvider that inherits all of its behaviour unchanged.
 */
package com.telnerio

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider() {
}
