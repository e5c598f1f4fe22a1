/*
 * Default IResponseState that answers with the codes of the Error entries for expired access and
 * refresh tokens.
 */
package com.landanex.common.network.temp;

import com.landanex.common.network.Error;

public final class DefaultResponseState implements IResponseState {

    @Override
    public int accessTokenExpired() {
        return Error.TOKEN_EXPIRED_ERROR.getCode();
    }

    @Override
    public int refreshTokenExpired() {
        return Error.REFRESH_TOKEN_EXPIRED_ERROR.getCode();
    }
}
