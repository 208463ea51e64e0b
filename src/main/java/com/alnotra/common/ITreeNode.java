/*
 * Serializable tree node with read-write id, name and parent id; parent ids link child nodes to
 * parents.
 */
package com.alnotra.common;

import java.io.Serializable;

/**
 * 树节点<br>
 */
public interface ITreeNode extends Serializable {

    String getId();

    void setId(String id);

    String getName();

    void setName(String name);

    String getParentId();

    void setParentId(String parentid);

}
