package com.health.videoplaysdk.common;

/**
 * The view side of a presenter: screens implement it and hand themselves to their presenter.
 */
public interface BaseView {
}
