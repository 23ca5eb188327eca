package com.kakao.sdk.common.model;

/** Stand-in for the Kakao SDK's ApiError. */
public final class ApiError extends KakaoSdkError {
    public ApiError(ApiErrorCause reason) {
        super(reason);
    }
}
