// Stand-in for the publisher SDK (FX): the role reports.
package com.hzwx.fx.sdk.core.entity;

public enum Report { SELECT_SERVER_PAGE, CREATE_ROLE_PAGE, CREATE_ROLE, ENTER_GAME, UPGRADE_LEVEL }
