package com.kakao.sdk.common.model;

/** Stand-in for the Kakao SDK's approval type (the default, individual apps). */
public final class ApprovalType {
}
