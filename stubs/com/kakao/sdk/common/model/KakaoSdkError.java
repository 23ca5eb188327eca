package com.kakao.sdk.common.model;

/** Stand-in for the Kakao SDK's error base: an error and its cause. */
public abstract class KakaoSdkError extends RuntimeException {
    private final Enum<?> reason;

    protected KakaoSdkError(Enum<?> reason) {
        super(reason.name());
        this.reason = reason;
    }

    public Enum<?> getReason() {
        return reason;
    }
}
