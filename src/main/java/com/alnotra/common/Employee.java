/*
 * Holds employee-related string fields on top of BaseEmployee and exposes them through typed
 * getters and setters and through string-keyed get, set, getString and setString lookups. Each
 * keyed method checks its eleven own names with exact, case-sensitive equals and passes any other
 * name, including null, to the superclass. A new field therefore needs a branch in all four keyed
 * methods, a line in doClone and a line in doTrimBind. cloneBind and doClone make a copy that
 * shares the same String values, which works because String is immutable.
 */
package com.alnotra.common;

public class Employee extends BaseEmployee {
    private static final long serialVersionUID = 1L;

    /**
     * Numeric sex codes: 2 for female, 1 for male, with 0 named as the male default.
     */
    public static Short SEX_FEMALE = (short) 2;
    public static Short SEX_MALE = (short) 1;
    public static Short SEX_MALE_DEFAULT = (short) 0;

    private String userId;
    private String userName;
    private String roleName;
    private String roleId;
    /**
     * Text form of the sex value, kept as its own field; nothing in this class derives it from the
     * Short codes above.
     */
    private String sexStr;
    /**
     * The three server and path pairs (plain, front, back) are separate strings; this class never
     * joins or validates them, and doTrimBind only strips surrounding whitespace.
     */
    private String server;
    private String path;
    private String frontServer;
    private String frontPath;
    private String backServer;
    private String backPath;

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFrontServer() {
        return frontServer;
    }

    public void setFrontServer(String frontServer) {
        this.frontServer = frontServer;
    }

    public String getFrontPath() {
        return frontPath;
    }

    public void setFrontPath(String frontPath) {
        this.frontPath = frontPath;
    }

    public String getBackServer() {
        return backServer;
    }

    public void setBackServer(String backServer) {
        this.backServer = backServer;
    }

    public String getBackPath() {
        return backPath;
    }

    public void setBackPath(String backPath) {
        this.backPath = backPath;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * Returns the field whose name equals fieldPath exactly, so get("frontPath") returns
     * frontPath, while get("FrontPath") or any unknown name falls through to BaseEmployee's lookup
     * on the last line.
     */
    public Object get(String fieldPath) {
        super.get(fieldPath);
        if ("userId".equals(fieldPath))
            return userId;
        else if ("userName".equals(fieldPath))
            return userName;
        else if ("roleName".equals(fieldPath))
            return roleName;
        else if ("roleId".equals(fieldPath))
            return roleId;
        else if ("sexStr".equals(fieldPath))
            return sexStr;
        else if ("server".equals(fieldPath))
            return server;
        else if ("path".equals(fieldPath))
            return path;
        else if ("frontServer".equals(fieldPath))
            return frontServer;
        else if ("frontPath".equals(fieldPath))
            return frontPath;
        else if ("backServer".equals(fieldPath))
            return backServer;
        else if ("backPath".equals(fieldPath))
            return backPath;
        return super.get(fieldPath);
    }

    /**
     * Assigns val to the named field after a String cast. A null val clears the field, but a
     * non-String value such as an Integer throws ClassCastException for any of these eleven names;
     * other names go to the superclass setter.
     */
    public void set(String fieldPath, Object val) {
        super.set(fieldPath, val);
        if ("userId".equals(fieldPath))
            this.userId = (String) val;
        else if ("userName".equals(fieldPath))
            this.userName = (String) val;
        else if ("roleName".equals(fieldPath))
            this.roleName = (String) val;
        else if ("roleId".equals(fieldPath))
            this.roleId = (String) val;
        else if ("sexStr".equals(fieldPath))
            this.sexStr = (String) val;
        else if ("server".equals(fieldPath))
            this.server = (String) val;
        else if ("path".equals(fieldPath))
            this.path = (String) val;
        else if ("frontServer".equals(fieldPath))
            this.frontServer = (String) val;
        else if ("frontPath".equals(fieldPath))
            this.frontPath = (String) val;
        else if ("backServer".equals(fieldPath))
            this.backServer = (String) val;
        else if ("backPath".equals(fieldPath))
            this.backPath = (String) val;
        else
            super.set(fieldPath, val);
    }

    /**
     * Uses the same name matching as get, but typed as String, so these fields come back without a
     * cast and other names are left to the superclass.
     */
    public String getString(String fieldPath) {
        super.getString(fieldPath);
        if ("userId".equals(fieldPath))
            return userId;
        else if ("userName".equals(fieldPath))
            return userName;
        else if ("roleName".equals(fieldPath))
            return roleName;
        else if ("roleId".equals(fieldPath))
            return roleId;
        else if ("sexStr".equals(fieldPath))
            return sexStr;
        else if ("server".equals(fieldPath))
            return server;
        else if ("path".equals(fieldPath))
            return path;
        else if ("frontServer".equals(fieldPath))
            return frontServer;
        else if ("frontPath".equals(fieldPath))
            return frontPath;
        else if ("backServer".equals(fieldPath))
            return backServer;
        else if ("backPath".equals(fieldPath))
            return backPath;
        return super.getString(fieldPath);
    }

    /**
     * String-typed counterpart of set: no cast is needed, null clears the field, and names not
     * listed here go to the superclass.
     */
    public void setString(String fieldPath, String val) {
        super.setString(fieldPath, val);
        if ("userId".equals(fieldPath))
            this.userId = val;
        else if ("userName".equals(fieldPath))
            this.userName = val;
        else if ("roleName".equals(fieldPath))
            this.roleName = val;
        else if ("roleId".equals(fieldPath))
            this.roleId = val;
        else if ("sexStr".equals(fieldPath))
            this.sexStr = val;
        else if ("server".equals(fieldPath))
            this.server = val;
        else if ("path".equals(fieldPath))
            this.path = val;
        else if ("frontServer".equals(fieldPath))
            this.frontServer = val;
        else if ("frontPath".equals(fieldPath))
            this.frontPath = val;
        else if ("backServer".equals(fieldPath))
            this.backServer = val;
        else if ("backPath".equals(fieldPath))
            this.backPath = val;
        else
            super.setString(fieldPath, val);
    }

    /**
     * Copies this object's fields onto the given instance after the superclass copy runs, so the
     * argument receives the values; cloneBind depends on that direction.
     */
    protected void doClone(Employee src) {
        super.doClone(src);
        src.userId = userId;
        src.userName = userName;
        src.roleName = roleName;
        src.roleId = roleId;
        src.sexStr = sexStr;
        src.server = server;
        src.path = path;
        src.frontServer = frontServer;
        src.frontPath = frontPath;
        src.backServer = backServer;
        src.backPath = backPath;
    }

    /**
     * Strips leading and trailing whitespace from each of the eleven string fields in place and
     * leaves null fields null, so " E01 " becomes "E01". The superclass trim runs first.
     */
    public void doTrimBind() {
        super.doTrimBind();
        userId = userId != null ? userId.trim() : userId;
        userName = userName != null ? userName.trim() : userName;
        roleName = roleName != null ? roleName.trim() : roleName;
        roleId = roleId != null ? roleId.trim() : roleId;
        sexStr = sexStr != null ? sexStr.trim() : sexStr;
        server = server != null ? server.trim() : server;
        path = path != null ? path.trim() : path;
        frontServer = frontServer != null ? frontServer.trim() : frontServer;
        frontPath = frontPath != null ? frontPath.trim() : frontPath;
        backServer = backServer != null ? backServer.trim() : backServer;
        backPath = backPath != null ? backPath.trim() : backPath;
    }

    /**
     * Builds a new Employee and fills it through doClone, which runs the superclass copy before
     * the local fields; reassigning a field on the copy later does not touch this object.
     */
    public Object cloneBind() {
        Employee clone = new Employee();
        doClone(clone);
        return clone;
    }

    public String getSexStr() {
        return sexStr;
    }

    public void setSexStr(String sexStr) {
        this.sexStr = sexStr;
    }

}
