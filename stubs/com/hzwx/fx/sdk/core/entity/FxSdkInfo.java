// Stand-in for the publisher SDK (FX): the device info that the plug-in fills.
package com.hzwx.fx.sdk.core.entity;

public class FxSdkInfo {
    private String imei;
    private String oaid;

    public String getImei() { return imei; }

    public void setImei(String imei) { this.imei = imei; }

    public String getOaid() { return oaid; }

    @Override
    public String toString() { return "FxSdkInfo{imei='" + imei + "', oaid='" + oaid + "'}"; }
}
