// Stand-in for the publisher SDK (FX).
package com.hzwx.fx.sdk.core.entity;

public enum FxPayResult { SUCCESS, CANCEL, FAILURE }
