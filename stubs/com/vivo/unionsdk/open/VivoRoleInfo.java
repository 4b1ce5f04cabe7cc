// Stand-in for vivo's sign-in SDK (see VivoUnionSDK): the game role that is reported.
package com.vivo.unionsdk.open;

public class VivoRoleInfo {
	private final String roleId;
	private final String roleLevel;
	private final String roleName;
	private final String serverId;
	private final String serverName;

	public VivoRoleInfo(String roleId, String roleLevel, String roleName, String serverId, String serverName) {
		this.roleId = roleId;
		this.roleLevel = roleLevel;
		this.roleName = roleName;
		this.serverId = serverId;
		this.serverName = serverName;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getServerId() {
		return serverId;
	}

	public String getServerName() {
		return serverName;
	}
}
