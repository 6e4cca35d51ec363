/*
 * Answers whether the current user holds a given permission code. Every call reads the permission
 * JSON stored under "sp_permission" in the default preferences and parses it again. The code
 * matches when it equals either a resource code or a rights code. The result is false when nothing
 * parses.
 */
package app.util;

import com.brinetra.apollo.bean.PermissionBean;

import java.util.List;

/**
 * 权限信息
 */
public class PermissionChecker {

    private static PermissionChecker instance;
    /**
     * Double-checked creation: only the first caller to get past both null checks inside the lock
     * creates the instance.
     */
    public static PermissionChecker getInstance() {
        if (instance == null) {
            synchronized (PermissionChecker.class) {
                if (instance == null) {
                    instance = new PermissionChecker();
                }
            }
        }
        return instance;
    }

    //判断访问权限
    public boolean hasPermission(String resourceCode) {
        PermissionBean permissionBean = JsonUtils.parseObject(SpUtils.getDefaultPrefs().getString("sp_permission"), PermissionBean.class);
        if(permissionBean != null) {
            List<PermissionBean.ResourceBean> resourceBeans = permissionBean.getResourceItems();
            // Resource codes are checked first, then rights codes; the first equal code returns
            // true at once.
            for (PermissionBean.ResourceBean resourceBean : resourceBeans) {
                if(resourceCode.equals(resourceBean.getResourceCode())) {
                    return true;
                }
            }
            List<PermissionBean.RightsBean> rightsItems = permissionBean.getRightsItems();
            for (PermissionBean.RightsBean rightsBean : rightsItems) {
                if(resourceCode.equals(rightsBean.getRightsCode())) {
                    return true;
                }
            }
        }
        // Reached when the stored data parses to null or neither list contains the code.
        return false;
    }
}
