package com.kakao.sdk.common.model;

/** Stand-in for the Kakao SDK's server hosts. */
public final class ServerHosts {
    public String getSharer() {
        return "sharer.kakao.com";
    }
}
