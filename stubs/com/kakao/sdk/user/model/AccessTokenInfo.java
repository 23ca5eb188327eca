package com.kakao.sdk.user.model;

/** Stand-in for the Kakao SDK's AccessTokenInfo: seconds left before the token expires. */
public final class AccessTokenInfo {
    public final long expiresIn;

    public AccessTokenInfo(long expiresIn) {
        this.expiresIn = expiresIn;
    }
}
