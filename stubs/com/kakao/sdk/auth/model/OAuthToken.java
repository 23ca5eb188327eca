package com.kakao.sdk.auth.model;

import java.util.Date;

/** Stand-in for the Kakao SDK's OAuthToken: an access token and when it expires. */
public final class OAuthToken {
    public final String accessToken;
    public final Date accessTokenExpiresAt;

    public OAuthToken(String accessToken, Date accessTokenExpiresAt) {
        this.accessToken = accessToken;
        this.accessTokenExpiresAt = accessTokenExpiresAt;
    }
}
