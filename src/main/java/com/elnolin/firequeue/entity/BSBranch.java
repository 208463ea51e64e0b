/*
 * Read-only branch name; with no setter or constructor it stays null unless deserialized.
 */
package com.elnolin.firequeue.entity;

/**
 * 分支机构
 */
public class BSBranch extends BaseDO {

    /**
     * 分支机构名称
     */
    private String branchName;

    public String getBranchName() {
        return branchName;
    }
}
