package com.kakao.sdk.common.model;

/** Stand-in for the Kakao SDK's ClientErrorCause. */
public enum ClientErrorCause {
    Cancelled, NotSupported
}
