/*
 * A final class with no fields or methods, so its instances carry no data.
 */
package com.landanex.common.bean;

public final class TreeFeedbackTypeBean
{
}
