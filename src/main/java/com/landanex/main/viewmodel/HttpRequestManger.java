/*
 * Declares a final class with no members or behavior.
 */
package com.landanex.main.viewmodel;

public final class HttpRequestManger {}
