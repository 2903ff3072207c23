/*
 * Holds only a department title, set once through the constructor.
 */
package com.symerel.items;

public class PublicDepartmentBO {
    public String departmentTitle;

    public PublicDepartmentBO(String departmentTitle) {
        this.departmentTitle = departmentTitle;
    }
}
