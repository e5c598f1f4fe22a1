/*
 * Builds a new FriendsHealthAdapter over its own empty ArrayList on every invocation, so no list
 * is shared between adapters.
 */
package com.landanex.home.fragment

import com.landanex.home.adapter.FriendsHealthAdapter
import kotlin.jvm.functions.Function0

object FriendsHealthAdapterFactory : Function0<FriendsHealthAdapter> {
    override fun invoke(): FriendsHealthAdapter {
        return FriendsHealthAdapter(ArrayList())
    }
}
