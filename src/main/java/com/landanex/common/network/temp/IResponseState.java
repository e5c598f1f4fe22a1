/*
 * Contract supplying the response codes that mark an expired access or refresh token.
 */
package com.landanex.common.network.temp;

public interface IResponseState {

    int accessTokenExpired();

    int refreshTokenExpired();

}
