/*
 * Holds the list of shop operation modes and the one marked as default. The getters and setters do
 * no checks, so either field may be null and the default need not appear in the list.
 */
package com.alnotra.common;

import java.util.List;

public class OperationModeVo
{
    private List<OpenShopModeVo> operationModes;

    private OpenShopModeVo defaultOperationMode;

    public List<OpenShopModeVo> getOperationModes()
    {
        return operationModes;
    }

    public void setOperationModes(List<OpenShopModeVo> operationModes)
    {
        this.operationModes = operationModes;
    }

    public OpenShopModeVo getDefaultOperationMode()
    {
        return defaultOperationMode;
    }

    public void setDefaultOperationMode(OpenShopModeVo defaultOperationMode)
    {
        this.defaultOperationMode = defaultOperationMode;
    }
}
