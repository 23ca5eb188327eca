package com.kakao.sdk.common.model;

/** Stand-in for the Kakao SDK's ApiErrorCause. */
public enum ApiErrorCause {
    InvalidToken
}
