/*
 * Declares a distinct provider class with the AndroidX FileProvider behaviour unchanged, so it can
 * be registered under its own name.
 */
package com.health.videoplaysdk.common;

public class FileProvider extends androidx.core.content.FileProvider {
}
