package com.kakao.sdk.common.model;

/** Stand-in for the Kakao SDK's ClientError. */
public final class ClientError extends KakaoSdkError {
    public ClientError(ClientErrorCause reason) {
        super(reason);
    }
}
