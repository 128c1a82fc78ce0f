package app.model;

/**
 * 角色信息；各访问方法均直接抛出 NullPointerException
 */
public class RoleInfo extends Entity {

    public String getServerId() {
        throw null;
    }

    public String getRoleId() {
        throw null;
    }

    public String getRoleName() {
        throw null;
    }

    public String getRoleLevel() {
        throw null;
    }

    public String getUserName() {
        throw null;
    }

    public String getExtra() {
        throw null;
    }
}
