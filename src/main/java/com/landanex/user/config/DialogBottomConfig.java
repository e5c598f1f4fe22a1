/*
 * A concrete BaseUIConfig subclass that adds no fields or behavior.
 */
package com.landanex.user.config;

public class DialogBottomConfig extends BaseUIConfig {
}
