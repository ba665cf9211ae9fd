// Stand-in for the publisher SDK (FX): an ad request.
package com.hzwx.fx.sdk.core.entity;

public class RequestParams {
    private String adCodeId;
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;

    public void setAdCodeId(String adCodeId) { this.adCodeId = adCodeId; }

    public void setRoleId(String roleId) { this.roleId = roleId; }

    public void setRoleName(String roleName) { this.roleName = roleName; }

    public void setServerId(String serverId) { this.serverId = serverId; }

    public void setServerName(String serverName) { this.serverName = serverName; }
}
