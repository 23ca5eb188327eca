package com.kakao.sdk.common.model;

/** Stand-in for the Kakao SDK's AuthError. */
public final class AuthError extends KakaoSdkError {
    public AuthError(AuthErrorCause reason) {
        super(reason);
    }
}
