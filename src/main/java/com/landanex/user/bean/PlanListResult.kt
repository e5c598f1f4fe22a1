/*
 * Wraps a list of Plan entries; as a plain class it has no generated equality or copy.
 */
package com.landanex.user.bean

class PlanListResult(val list: List<Plan>)
