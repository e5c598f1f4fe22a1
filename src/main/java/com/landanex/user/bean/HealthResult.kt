/*
 * Wraps a mutable list of SimpleBean items and adds no behaviour.
 */
package com.landanex.user.bean

class HealthResult( val list: MutableList<SimpleBean>) {



}
