/*
 * Describes one menu entry, whose identity is its menu ID plus its URI and nothing else.
 */
package com.sl.qcpdj.bean.result;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Objects;

public class MenusEntity {

    private int ParentID;
    private int MenuID;
    private int ObjType;
    private String SubMenus;
    private String ExContent;
    private String Title;
    private int Sort;
    private String Uri;
    private int RoleCode;

    public void setParentID(int ParentID) {
        this.ParentID = ParentID;
    }

    public void setMenuID(int MenuID) {
        this.MenuID = MenuID;
    }

    public void setObjType(int ObjType) {
        this.ObjType = ObjType;
    }

    public void setSubMenus(String SubMenus) {
        this.SubMenus = SubMenus;
    }

    public void setExContent(String ExContent) {
        this.ExContent = ExContent;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public void setUri(String Uri) {
        this.Uri = Uri;
    }

    public void setRoleCode(int RoleCode) {
        this.RoleCode = RoleCode;
    }

    public int getParentID() {
        return ParentID;
    }

    public int getMenuID() {
        return MenuID;
    }

    public int getObjType() {
        return ObjType;
    }

    public String getSubMenus() {
        return SubMenus;
    }

    public String getExContent() {
        return ExContent;
    }

    public String getTitle() {
        return Title;
    }

    public int getSort() {
        return Sort;
    }

    public String getUri() {
        return Uri;
    }

    public int getRoleCode() {
        return RoleCode;
    }

    /**
     * Objects.equals needs API 19 (KITKAT) and treats two null URIs as equal. Two entries with the
     * same MenuID and Uri are equal even when Title, Sort or RoleCode differ, so a set keeps only
     * one of them.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof keeps a subclass instance unequal to a
        // plain MenusEntity.
        if (o == null || getClass() != o.getClass()) return false;
        MenusEntity that = (MenusEntity) o;
        return getMenuID() == that.getMenuID() &&
                Objects.equals(getUri(), that.getUri());
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal entries share a hash. A null Uri
        // adds 0: MenuID 5 with no Uri gives 31*5 = 155. The null check is written out, so this
        // method needs no API annotation.
        String uri = getUri();
        return 31 * getMenuID() + (uri != null ? uri.hashCode() : 0);
    }
}
