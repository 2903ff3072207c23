/*
 * Exposes FileProvider under an app-specific subclass with no added behaviour.
 */
package com.symerel;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
