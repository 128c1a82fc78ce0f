/*
 * Holds a game role's server, id, name, level, user name and extra text as public string fields
 * with getters; SdkConfig reads these fields and returns empty strings when no role is set.
 */
package app.model;

/**
 * 角色信息
 */
public class RoleInfo extends Entity {
    public String serverId;
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String userName;
    public String extra;

    public String getServerId() {
        return serverId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getUserName() {
        return userName;
    }

    public String getExtra() {
        return extra;
    }
}
