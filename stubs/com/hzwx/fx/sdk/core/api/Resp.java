// Stand-in for the publisher SDK (FX): the server's answer.
package com.hzwx.fx.sdk.core.api;

public class Resp<T> {
    private int ret;
    private String msg;
    private T content;

    public int getRet() { return ret; }

    public T getContent() { return content; }
}
