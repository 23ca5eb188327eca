package com.kakao.sdk.common.model;

/** Stand-in for the Kakao SDK's AuthErrorCause. */
public enum AuthErrorCause {
    InvalidGrant
}
